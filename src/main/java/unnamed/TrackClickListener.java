// A track row of a track menu: picks that track of its group for the player.
package unnamed;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;

public final class TrackClickListener implements View.OnClickListener {
    public final TrackSelectionAdapter adapter;
    public final Player player;
    public final TrackGroup group;
    public final TrackInfo track;

    public TrackClickListener(TrackSelectionAdapter adapter, Player player, TrackGroup group, TrackInfo track) {
        this.adapter = adapter;
        this.player = player;
        this.group = group;
        this.track = track;
    }

    @Override
    public void onClick(View view) {
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setOverrideForType(new TrackSelectionOverride(group, track.trackIndex))
                .setTrackTypeDisabled(group.type, false).build());
    }
}
