// Restart block of VideoPlayerScreen.PlayVideo: re-runs it with the original arguments.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayVideoRestart implements Function2<Composer, Integer, Unit> {
    private final String videoId;
    private final String playlistId;
    private final boolean autoPlay;
    private final Modifier modifier;
    private final int changed;
    private final int tag;

    public PlayVideoRestart(String videoId, String playlistId, boolean autoPlay, Modifier modifier, int changed, int tag) {
        this.videoId = videoId;
        this.playlistId = playlistId;
        this.autoPlay = autoPlay;
        this.modifier = modifier;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        VideoPlayerScreen.PlayVideo(videoId, playlistId, autoPlay, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
