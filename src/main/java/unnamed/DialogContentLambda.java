/*
 * Acts as a Compose lambda whose behaviour is chosen by variant. Variant 0 maps a language code to
 * a display label, and any other variant emits the skip-duplicates setting text inside a row.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import com.music.vivi.ui.screens.SettingsScreenKt;
import com.vivi.music.desktop.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DialogContentLambda implements Function3 {
    public final int variant;

    public DialogContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                String code = (String) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer.startReplaceGroup(-1309640352);
                // A code that has no entry in LanguageCodeToName falls back to the system_default
                // string resource; a code that has an entry returns the mapped name as it is.
                Object name = PreferenceKeys.LanguageCodeToName.get(code);
                String label = (String) (name == null ? StringResources_androidKt.stringResource(R.string.system_default, composer, 0) : name);
                composer.endReplaceGroup();
                return label;
            }
            default: {
                RowScope scope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                // With changed = 16, (16 & 0x11) equals 16, so the first argument is false and the
                // low bit is 0; this lets the composer skip to the group end instead of emitting
                // the text again.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    SettingsScreenKt.SettingText(StringResources_androidKt.stringResource(R.string.skip_duplicates, composer, 0), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
