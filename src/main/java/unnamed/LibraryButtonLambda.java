/*
 * Three composable bodies in one class, picked by switchIndex and all tied to a Boolean
 * MutableState: 0 draws the library icon, 1 draws the matching label, and any other index sets the
 * state to true.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.music.vivi.ui.screens.AlbumScreenKt;
import com.music.vivi.ui.screens.SettingsScreenKt;
import com.vivi.music.desktop.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LibraryButtonLambda implements Function2 {
    public final /* synthetic */ int switchIndex;
    public final /* synthetic */ MutableState holder;

    public /* synthetic */ LibraryButtonLambda(MutableState stateHolder, int i) {
        this.switchIndex = i;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        MutableState stateHolder = this.holder;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                Number number = (Number) obj2;
                // Runs the body unless the low changed bits equal 2 and the composer allows
                // skipping; otherwise the group is skipped.
                if (composer.shouldExecute((number.intValue() & 3) != 2, number.intValue() & 1)) {
                    // State true shows the checked icon and false the add icon; a non-Boolean
                    // value fails the cast.
                    AlbumScreenKt.LibraryIcon(PainterResources_androidKt.painterResource(((Boolean) stateHolder.getValue()).booleanValue() ? R.drawable.library_add_check : R.drawable.library_add, composer, 0), composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                Number number2 = (Number) obj2;
                if (composer2.shouldExecute((number2.intValue() & 3) != 2, number2.intValue() & 1)) {
                    // The same state picks between the remove and add labels, so the icon and the
                    // label stay in agreement.
                    SettingsScreenKt.SettingText(StringResources_androidKt.stringResource(((Boolean) stateHolder.getValue()).booleanValue() ? R.string.remove_from_library : R.string.add_to_library, composer2, 0), composer2, 0);
                } else {
                    composer2.skipCurrentGroup();
                }
                return unit;
            // Any index other than 0 or 1 lands here.
            default:
                Composer composer3 = (Composer) obj;
                Number number3 = (Number) obj2;
                if (composer3.shouldExecute((number3.intValue() & 3) != 2, number3.intValue() & 1)) {
                    // Writes the state each time this body executes during composition, not on a
                    // user event.
                    stateHolder.setValue(true);
                } else {
                    composer3.skipCurrentGroup();
                }
                return unit;
        }
    }
}
