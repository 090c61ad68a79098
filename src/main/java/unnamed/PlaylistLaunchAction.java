/*
 * Zero-argument callback that launches a PlaylistLauncherBlock coroutine in the captured scope for
 * the given playlist, item and PlayerHolder, then calls onComplete straight away without waiting
 * for that coroutine.
 */
package unnamed;

import com.music.innertube.models.PlaylistItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PlaylistLaunchAction implements Function0 {

    /**
     * 0 selects block variant 0; every other value, negative ones included, selects variant 1.
     */
    public final int mode;
    public final CoroutineScope scope;
    public final Function0 onComplete;
    public final List playlist;
    public final PlaylistItem playlistItem;
    public final PlayerHolder source;

    public PlaylistLaunchAction(CoroutineScope scope, Function0 onComplete, List playlist, PlaylistItem playlistItem, PlayerHolder source, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.onComplete = onComplete;
        this.playlist = playlist;
        this.playlistItem = playlistItem;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        Function0 function0 = onComplete;
        CoroutineScope coroutineScope = scope;
        switch (i) {
            case 0: {
                CoroutineLauncher.launch(coroutineScope, null, null, new PlaylistLauncherBlock(playlist, playlistItem, source, null, 0), 3);
                // Runs as soon as launch returns, so onComplete never waits for the launched work
                // to finish.
                function0.invoke();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineLauncher.launch(coroutineScope, null, null, new PlaylistLauncherBlock(playlist, playlistItem, source, null, 1), 3);
                function0.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
