// VideoPlayerScreen's player blocks: case 2 releases the player on dispose, case 3 makes the view the video is drawn on.
package unnamed;

import android.content.Context;
import android.view.TextureView;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function1;

public final class PlayerCallbacks implements Function1<Object, Object> {
    private final ExoPlayer player;
    private final int kind;

    public PlayerCallbacks(ExoPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 2) {
            return (DisposableEffectResult) player::release;
        }
        TextureView view = new TextureView((Context) argument);
        player.setVideoTextureView(view);
        return view;
    }
}
