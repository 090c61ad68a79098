// The library playlist page ("local_playlist/{playlistId}") as the navigation shows it: the playlist of the page's back
// stack entry (its content through SheetComposables.content), its back going back through the app's navigation. Its restart group runs again through ComposeRunner when
// what the page read changes (the page, LocalPlaylistScreen, has no restart group of its own).
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;

import com.music.vivi.App;

import kotlin.Unit;

public final class PlaylistContent {
    private PlaylistContent() {
    }

    /** provider: the window styling setting, which the page does not read. */
    public static void render(FloatProvider provider, PlaylistActions actions, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1302409413);
        Bundle arguments = ((NavBackStackEntry) LocalViewModelStoreOwner.INSTANCE.getCurrent(c, 0)).getArguments();
        String playlistId = arguments == null ? "" : arguments.getString("playlistId", "");
        App app = (App) ((Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getApplicationContext();
        SheetComposables.content(new ActionSet(app.database.getDao()), playlistId, Modifier.Companion, null, id -> {
            actions.popBackStack();
            return Unit.INSTANCE;
        }, null, null, null, null, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeRunner(provider, actions, changed, 0));
        }
    }
}
