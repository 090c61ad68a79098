// The called name of PlaylistSheetContent kind 1 (its restart lambda): the library playlist page's content
// (LocalPlaylistScreen, which has no restart group of its own) in a restart group, which runs again through
// PlaylistSheetContent kind 1 when what the page read (the playlist, its songs, the search, the picked songs) changes.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.music.vivi.ui.screens.LocalPlaylistScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetComposables {
    private SheetComposables() {
    }

    /**
     * title: the playlist's id; onFirst: told the playlist's id when the page deleted it. The page takes no modifier,
     * shape or further callbacks.
     */
    public static void content(ActionSet actions, String title, Modifier modifier, ThumbnailShape shape, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onFifth, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1950147163);
        LocalPlaylistScreenKt.LocalPlaylistScreen(actions.dao, title, () -> {
            onFirst.invoke(title);
            return Unit.INSTANCE;
        }, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlaylistSheetContent(actions, title, modifier, shape, onFirst, onSecond, onThird, onFourth, onFifth, changed));
        }
    }
}
