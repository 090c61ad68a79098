package unnamed;

import android.view.View;

import androidx.media3.common.Player;

/** A click on a playback speed row: the player takes that row's speed unless it is the selected one. */
public final class xo6 implements View.OnClickListener {
    public final SubSettingsAdapter adapter;
    public final int position;

    public xo6(SubSettingsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Player player = adapter.controlView.getPlayer();
        if (position != adapter.selectedIndex && player != null && player.isCommandAvailable(Player.COMMAND_SET_SPEED_AND_PITCH)) {
            player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(adapter.values[position]));
        }
    }
}
