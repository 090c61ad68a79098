/*
 * Shows the texts array as selectable rows for a PlayerControlView, one row per text, and marks
 * the row at selectedIndex. Rows are inflated from exo_styled_sub_settings_list_item in the
 * control view's context and wrapped in cp6.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.vivi.music.desktop.R;

public final class SubSettingsAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 0, so the first row shows as selected until the value is changed.
     */
    public int selectedIndex;
    public final PlayerControlView controlView;
    public final String[] texts;
    public final float[] values;

    public SubSettingsAdapter(PlayerControlView controlView, String[] texts, float[] values) {
        this.controlView = controlView;
        this.texts = texts;
        this.values = values;
    }

    @Override
    public final int getItemCount() {
        return this.texts.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        cp6 holder = (cp6) viewHolder;
        String[] texts = this.texts;
        // The bounds check leaves the text unset when a position beyond texts is bound.
        if (i < texts.length) {
            holder.a.setText(texts[i]);
        }
        if (i == this.selectedIndex) {
            holder.itemView.setSelected(true);
            // Visibility 0 (VISIBLE) shows holder.b on the selected row, and visibility 4
            // (INVISIBLE) hides it on the other rows while keeping its space, so every row keeps
            // the same layout.
            holder.b.setVisibility(0);
        } else {
            holder.itemView.setSelected(false);
            holder.b.setVisibility(4);
        }
        holder.itemView.setOnClickListener(new xo6(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.controlView.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false);
        return new cp6(view);
    }
}
