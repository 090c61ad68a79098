// The player controls whose audio and text track menus TrackSelectionAdapter fills: PlayerControlView with its subtitle button.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerControlView;

import com.vivi.music.desktop.R;

public class ControlsView extends PlayerControlView {
    public Player player;
    public final ImageView toggleButton;
    public final Drawable toggleOnDrawable;
    public final Drawable toggleOffDrawable;
    public final String toggleOnDescription;
    public final String toggleOffDescription;

    public ControlsView(Context context) {
        super(context);
        this.toggleButton = findViewById(R.id.exo_subtitle);
        this.toggleOnDrawable = context.getDrawable(R.drawable.exo_styled_controls_subtitle_on);
        this.toggleOffDrawable = context.getDrawable(R.drawable.exo_styled_controls_subtitle_off);
        this.toggleOnDescription = context.getString(R.string.exo_controls_cc_enabled_description);
        this.toggleOffDescription = context.getString(R.string.exo_controls_cc_disabled_description);
    }

    @Override
    public void setPlayer(Player player) {
        super.setPlayer(player);
        this.player = player;
    }
}
