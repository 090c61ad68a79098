// The item menus' calls into the menu composables (ItemMenus.kt), their dismiss references, the overflow button's action and the error of an unknown item type.
package unnamed;

import com.music.innertube.models.AlbumItem;
import com.music.innertube.models.ArtistItem;
import com.music.innertube.models.PlaylistItem;
import com.music.innertube.models.SongItem;
import com.music.innertube.models.YTItem;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

final class SongMenus {
    static void showSongMenu(SongItem song, PlaylistActions actions, Function0 onDismiss, Object modifier, MenuComposer composer, int changed, int defaults) {
        ItemMenusKt.SongMenu(song, actions, onDismiss, composer.composer, 0);
    }
}

final class AlbumMenus {
    static void showAlbumMenu(AlbumItem album, PlaylistActions actions, Function0 onDismiss, MenuComposer composer, int changed) {
        ItemMenusKt.AlbumMenu(album, actions, onDismiss, composer.composer, 0);
    }
}

final class ArtistMenus {
    static void showArtistMenu(ArtistItem artist, Function0 onDismiss, MenuComposer composer, int changed) {
        ItemMenusKt.ArtistMenu(artist, onDismiss, composer.composer, 0);
    }
}

final class PlaylistMenus {
    static void showPlaylistMenu(PlaylistItem playlist, Object unused, CoroutineScope scope, Function0 onDismiss, Object modifier, MenuComposer composer, int changed, int defaults) {
        ItemMenusKt.PlaylistMenu(playlist, scope, onDismiss, composer.composer, 0);
    }
}

final class SongItemMenu {
    static void show(SongItem song, PlaylistActions actions, NoArgFunction onDismiss, Object modifier, MenuComposer composer, int changed, int defaults) {
        SongMenus.showSongMenu(song, actions, onDismiss, modifier, composer, changed, defaults);
    }
}

final class AlbumItemMenu {
    static void show(AlbumItem album, PlaylistActions actions, NoArgFunction onDismiss, MenuComposer composer, int changed) {
        AlbumMenus.showAlbumMenu(album, actions, onDismiss, composer, changed);
    }
}

final class ArtistItemMenu {
    static void show(ArtistItem artist, NoArgFunction onDismiss, MenuComposer composer, int changed) {
        ArtistMenus.showArtistMenu(artist, onDismiss, composer, changed);
    }
}

final class MenuButtons {
    static void iconButton(NoArgFunction onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Function2 icon, MenuComposer composer, int changed, int defaults) {
        ItemMenusKt.MenuIconButton(onClick, icon, composer.composer, 0);
    }
}

final class ComposerEmpty {
    static final Object VALUE = MenuComposer.EMPTY;
}

final class ComposeErrors {
    /** The error of a when over item types that matched no branch, once the composer has had the group of the key. */
    static RuntimeException noBranchMatched(MenuComposer composer, int key, boolean unused) {
        composer.startReplaceGroup(key);
        composer.end(false);
        return new NoWhenBranchMatchedException();
    }
}

/** A bound reference to MenuActions.dismiss; the subclasses are the names each call site remembers it under. */
class DismissReference extends FunctionReferenceImpl implements NoArgFunction {
    DismissReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        ((MenuActions) this.receiver).dismiss();
        return Unit.INSTANCE;
    }
}

final class BoundFunctionRef extends DismissReference {
    BoundFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

final class BoundMethodRef extends DismissReference {
    BoundMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

final class BoundMemberRef extends DismissReference {
    BoundMemberRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

final class BoundActionRef extends DismissReference {
    BoundActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

final class DismissFunctionReferenceA extends DismissReference {
    DismissFunctionReferenceA(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

final class DismissFunctionReferenceB extends DismissReference {
    DismissFunctionReferenceB(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

final class DismissFunctionReferenceC extends DismissReference {
    DismissFunctionReferenceC(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }
}

/** The overflow button's click: the item's menu (ItemMenuContent's first variant) opens in the menu. */
final class ItemMenuAction implements NoArgFunction {
    final int kind;
    final CoroutineScope scope;
    final MenuActions menu;
    final PlaylistActions actions;
    final YTItem item;

    ItemMenuAction(int kind, CoroutineScope scope, MenuActions menu, PlaylistActions actions, YTItem item) {
        this.kind = kind;
        this.scope = scope;
        this.menu = menu;
        this.actions = actions;
        this.item = item;
    }

    @Override
    public Object invoke() {
        menu.show(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1, true, new ItemMenuContent(0, scope, menu, actions, item)));
        return Unit.INSTANCE;
    }
}
