/*
 * Supplies two composable text bodies for one captured SavedEQProfile, chosen by variant. Variant
 * 0 renders a delete confirmation that names the profile, and any other value renders the
 * profile's band count. Both branches emit nothing and skip to the group end when the composer
 * allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import com.music.vivi.eq.data.SavedEQProfile;
import com.music.vivi.ui.screens.EqualizerScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.vivi.music.desktop.R;

import java.util.List;

public final class EqProfileDialogs implements Function2 {
    public final int variant;
    public final SavedEQProfile profile;

    public EqProfileDialogs(SavedEQProfile profile, int variant) {
        this.variant = variant;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        SavedEQProfile savedEQProfile = this.profile;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Both branches use the same skip test: with changed = 2, (2 & 3) == 2 gives false
                // and the low bit is 0, so skipToGroupEnd runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    EqualizerScreenKt.ProfileText(StringResources_androidKt.stringResource(R.string.delete_profile_confirmation, new Object[]{savedEQProfile.name}, composer, 0), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                List bands = savedEQProfile.bands;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The band list size is both the plural quantity and the format argument. With
                    // 10 bands the plural form for 10 is selected and 10 is printed; an empty list
                    // prints 0.
                    EqualizerScreenKt.ProfileText(StringResources_androidKt.pluralStringResource(R.plurals.band_count, bands.size(), new Object[]{Integer.valueOf(bands.size())}, composer, 0), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
