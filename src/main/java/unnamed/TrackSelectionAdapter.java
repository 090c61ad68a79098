/*
 * RecyclerView adapter for a track-selection submenu. Row 0 is a fixed choice, Auto for type 0 and
 * None otherwise, and each later row shows one entry of tracks, offset by one. setTracks replaces
 * the list and updates the owner's toggle button to show whether any track is selected. Rows read
 * the owner's player and its track selection parameters when bound. Their click listeners receive
 * this adapter, and track rows also receive the player and track group.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.recyclerview.widget.RecyclerView;

import com.vivi.music.desktop.R;

import java.util.ArrayList;
import java.util.List;

public final class TrackSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Row i2 maps to index i2 - 1 here, because row 0 is the fixed choice.
     */
    public List tracks = new ArrayList();
    public final int type;

    public TrackSelectionAdapter(ControlsView controlsView, int type) {
        super();
        this.type = type;
        this.owner = controlsView;
        this.fragment = controlsView;
    }

    private final void logMessage(String message) {
    }

    public final ControlsView fragment;
    public final ControlsView owner;

    /**
     * True when any track's group is a key in the parameters' overrides map; with no tracks it
     * returns false.
     */
    public boolean containsOverride(TrackSelectionParameters parameters) {
        for (int i2 = 0; i2 < this.tracks.size(); i2++) {
            if (parameters.overrides.containsKey(((TrackInfo) this.tracks.get(i2)).group.mediaGroup)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        // An empty list shows no rows at all, not even the fixed row; otherwise there is one extra
        // row, so three tracks give four rows.
        if (this.tracks.isEmpty()) {
            return 0;
        }
        return this.tracks.size() + 1;
    }

    public void setTracks(List list) {
        ControlsView controlsView = this.owner;
        ImageView imageView = controlsView.toggleButton;
        boolean z = false;
        int i2 = 0;
        while (true) {
            // The list must be an ArrayBackedList; the scan stops at the first track whose
            // selected flag is set and records that in z.
            if (i2 >= ((ArrayBackedList) list).count) {
                break;
            }
            TrackInfo trackInfo = (TrackInfo) ((ArrayBackedList) list).get(i2);
            if (trackInfo.group.selected[trackInfo.trackIndex]) {
                z = true;
                break;
            }
            i2++;
        }
        // The toggle button may be absent, but the track list is replaced either way.
        if (imageView != null) {
            imageView.setImageDrawable(z ? controlsView.toggleOnDrawable : controlsView.toggleOffDrawable);
            imageView.setContentDescription(z ? controlsView.toggleOnDescription : controlsView.toggleOffDescription);
        }
        this.tracks = list;
    }

    public void bindItem(SubSettingViewHolder holder, int i2) {
        switch (this.type) {
            case 1:
                bindTrack(holder, i2);
                // For type 1, a track row's check mark is set again from the track's own selected
                // flag, replacing what bindTrack chose, even when bindTrack returned early without
                // a player.
                if (i2 > 0) {
                    TrackInfo trackInfo = (TrackInfo) this.tracks.get(i2 - 1);
                    holder.checkView.setVisibility(trackInfo.group.selected[trackInfo.trackIndex] ? 0 : 4);
                    return;
                }
                return;
            default:
                bindTrack(holder, i2);
                return;
        }
    }

    public final void bindTrack(SubSettingViewHolder holder, int i2) {
        Player player = this.fragment.player;
        // Without a player, nothing on the row is changed.
        if (player == null) {
            return;
        }
        // 4 and 0 are View.INVISIBLE and View.VISIBLE; checked is used as a 1/0 flag.
        int hidden = 4;
        int checked = 1;
        if (i2 == 0) {
            switch (this.type) {
                case 0: {
                    holder.textView.setText(R.string.exo_track_selection_auto);
                    Player ownerPlayer = this.owner.player;
                    ownerPlayer.getClass();
                    boolean hasOverride = containsOverride(ownerPlayer.getTrackSelectionParameters());
                    // Auto is checked only while none of these tracks' groups has an override.
                    holder.checkView.setVisibility(!hasOverride ? 0 : hidden);
                    holder.itemView.setOnClickListener(new ClickHandler(2, this));
                    break;
                }
                default:
                    holder.textView.setText(R.string.exo_track_selection_none);
                    // "None" is checked only while no track is selected
                    for (int i3 = 0; i3 < this.tracks.size(); i3++) {
                        TrackInfo trackInfo = (TrackInfo) this.tracks.get(i3);
                        if (trackInfo.group.selected[trackInfo.trackIndex]) {
                            checked = 0;
                            break;
                        }
                    }
                    holder.checkView.setVisibility(checked == 0 ? 4 : 0);
                    holder.itemView.setOnClickListener(new ClickHandler(4, this));
                    break;
            }
            return;
        }
        TrackInfo trackInfo = (TrackInfo) this.tracks.get(i2 - 1);
        TrackGroup groupKey = trackInfo.group.mediaGroup;
        // A track row is checked only when its group has an override and the track itself is
        // selected; in every other case checked drops to 0.
        if (player.getTrackSelectionParameters().overrides.get(groupKey) != null) {
            if (!trackInfo.group.selected[trackInfo.trackIndex]) {
                checked = 0;
            }
        } else {
            checked = 0;
        }
        holder.textView.setText(trackInfo.label);
        holder.checkView.setVisibility(checked != 0 ? 0 : hidden);
        // Each bind installs a fresh listener that holds the current player, group and track.
        holder.itemView.setOnClickListener(new TrackClickListener(this, player, groupKey, trackInfo));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        switch (this.type) {
            case 1:
                bindItem((SubSettingViewHolder) viewHolder, i2);
                return;
            default:
                bindItem((SubSettingViewHolder) viewHolder, i2);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // Inflated with attachToRoot false, since RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false);
        return new SubSettingViewHolder(view);
    }
}
