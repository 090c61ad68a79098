// Dispose-effect block of VideoPlayerScreen (case 8): marks didPlay once the player renders its first frame, and stops listening on dispose.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function1;

public final class ContentMapper implements Function1<DisposableEffectScope, DisposableEffectResult> {
    private final int kind;
    private final ExoPlayer player;
    private final MutableState<Boolean> didPlay;

    public ContentMapper(int kind, ExoPlayer player, String videoId, String playlistId, MutableState<String> videoSavedId, MutableState<Boolean> didPlay, boolean unused) {
        this.kind = kind;
        this.player = player;
        this.didPlay = didPlay;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                didPlay.setValue(Boolean.TRUE);
            }
        };
        player.addListener(listener);
        return () -> player.removeListener(listener);
    }
}
