// A row of the player's settings sub-menu: its text and check mark.
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vivi.music.desktop.R;

public final class SubSettingViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final ImageView checkView;

    public SubSettingViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.exo_text);
        this.checkView = itemView.findViewById(R.id.exo_check);
    }
}
