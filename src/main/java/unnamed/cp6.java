package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vivi.music.desktop.R;

/** A row of the player controls' settings lists: its text and its check mark. */
public final class cp6 extends RecyclerView.ViewHolder {
    public final TextView a;
    public final View b;

    public cp6(View itemView) {
        super(itemView);
        a = itemView.findViewById(R.id.exo_text);
        b = itemView.findViewById(R.id.exo_check);
    }
}
