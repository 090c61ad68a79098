// Runs the home content again with the same arguments when its scope must recompose.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeRestartBlock implements Function2 {
    private final PlaylistActions playlistActions;
    private final Callbacks callbacks;
    private final QuickPicksViewModel viewModel;
    private final int changed;
    private final int kind;

    public HomeRestartBlock(PlaylistActions playlistActions, Callbacks callbacks, QuickPicksViewModel viewModel, int changed, int kind) {
        this.playlistActions = playlistActions;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MusicComposables.HomeContent(playlistActions, callbacks, viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
