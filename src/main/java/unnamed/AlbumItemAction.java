/*
 * Function2 that the Compose runtime calls with a Composer to draw one album item: it passes the
 * stored AlbumItem, PlaylistActions instance and callback to
 * CreatePlaylistSharedArgumentData.showAlbumItem and returns Unit. Variant 0, variant 1 and every
 * other variant make the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.music.innertube.models.AlbumItem;

public final class AlbumItemAction implements Function2 {

    public final Function0 callback;
    public final AlbumItem item;
    public final PlaylistActions scope;
    public final int variant;

    public AlbumItemAction(AlbumItem albumItem, PlaylistActions modalBottomSheetState, Function0 action, int flags, int variant) {
        this.variant = variant;
        this.item = albumItem;
        this.scope = modalBottomSheetState;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            default:
            case 0:
                // The second invoke argument is never read; the changed flags passed on always
                // come from updateChangedFlags(1).
                CreatePlaylistSharedArgumentData.showAlbumItem(item, scope, callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                CreatePlaylistSharedArgumentData.showAlbumItem(item, scope, callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
