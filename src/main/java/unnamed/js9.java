// The settings row composable under the name its restart lambda (SettingsRowContent) calls: recomposes through that lambda.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import com.music.vivi.ui.screens.SettingsScreenKt;
import kotlin.jvm.functions.Function2;

public final class js9 {
    /** A row with the icon, the title over its content, and a switch showing value when value is not null. */
    public static void e(Boolean value, Modifier modifier, Painter icon, String title, Function2 content, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1186403118);
        SettingsScreenKt.SettingsRow(value, modifier, icon, title, content, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsRowContent(value, modifier, icon, title, content, changed));
        }
    }
}
