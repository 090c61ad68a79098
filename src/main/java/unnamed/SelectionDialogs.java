// The selection menus' calls into their composables (SelectionMenus.kt), from PlaylistSelectionAction.
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

final class SelectionDialogs {
    /** currentItems, the queue's windows of the songs, are not read: the history's plays are no queue items and come with an empty list. */
    static void mediaSelectionDialog(List songs, List currentItems, Function0 onDismiss, Function0 clearAction, MenuComposer composer, int changed) {
        SelectionMenusKt.SelectionMediaMenu(songs, onDismiss, clearAction, composer.composer, 0);
    }

    static void playlistSongSelectionDialog(List songs, Function0 onDismiss, Function0 clearAction, List maps, MenuComposer composer, int changed, int defaults) {
        SelectionMenusKt.SelectionSongMenu(songs, maps, onDismiss, clearAction, composer.composer, 0);
    }
}
