// The restart block of the home content's composables: kind 10 composes SongPlayCount again with its arguments, kind 9 PlaylistBookmarkButton.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateBlock implements Function2 {
    public final Object item;
    public final Function0 onClick;
    public final int changed;
    public final Object actions;
    public final Modifier modifier;
    public final int kind;

    public UpdateBlock(Object item, Function0 onClick, int changed, Object actions, Modifier modifier, int kind) {
        this.item = item;
        this.onClick = onClick;
        this.changed = changed;
        this.actions = actions;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind == 9) {
            MusicComposables.PlaylistBookmarkButton((PlaylistEntry) item, onClick, (kotlin.jvm.functions.Function1) actions, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else {
            MusicComposables.SongPlayCount((SongItemState) item, onClick, (PlaylistActions) actions, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
