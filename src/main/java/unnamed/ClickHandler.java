// The leading row of a track menu: kind 2 "Auto" lets the player choose the audio track, kind 4 "None" turns text tracks off.
package unnamed;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final TrackSelectionAdapter adapter;

    public ClickHandler(int kind, TrackSelectionAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Player player = adapter.owner.player;
        if (player == null) {
            return;
        }
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        if (kind == 2) {
            player.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_AUDIO).setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false).build());
        } else {
            player.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_TEXT).setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED).build());
        }
    }
}
