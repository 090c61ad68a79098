package unnamed;

import com.music.innertube.models.AlbumItem;

public final class AlbumItemAction implements SuspendFunction2 {

    public final Action callback;
    public final AlbumItem item;
    public final PlaylistActions scope;
    public final int variant;

    public AlbumItemAction(AlbumItem albumItem, PlaylistActions modalBottomSheetState, Action action, int flags, int variant) {
        this.variant = variant;
        this.item = albumItem;
        this.scope = modalBottomSheetState;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every variant, including unknown values through default, makes the same call with
        // changed flags 1.
        switch (this.variant) {
            default:
            case 0:
                // composer must be a ComposeContext, or the cast throws.
                CreatePlaylistSharedArgumentData.showAlbumItem(item, scope, callback, (ComposeContext) composer, ComposeFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 1:
                CreatePlaylistSharedArgumentData.showAlbumItem(item, scope, callback, (ComposeContext) composer, ComposeFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
        }
    }
}
