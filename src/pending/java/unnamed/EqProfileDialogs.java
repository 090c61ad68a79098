package unnamed;

import com.music.vivi.eq.data.SavedEQProfile;
import com.vivi.music.desktop.R;

import java.util.List;

/**
 * Two text bodies for one saved profile. Variant 0 shows the delete confirmation with the profile
 * name, and any other variant shows the band count.
 */
public final class EqProfileDialogs implements d93 {
    public final int variant;
    public final SavedEQProfile profile;

    public EqProfileDialogs(SavedEQProfile profile, int variant) {
        this.variant = variant;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        dd9 unit = dd9.a;
        SavedEQProfile savedEQProfile = this.profile;
        switch (this.variant) {
            case 0: {
                ea3 composer = (ea3) obj;
                int changed = ((Integer) obj2).intValue();
                // Text is drawn only when composer.U allows it. Otherwise composer.X() is called.
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    iv8.b(r68.s(R.string.delete_profile_confirmation, new Object[]{savedEQProfile.name}, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.X();
                }
                return unit;
            }
            default: {
                List bands = savedEQProfile.bands;
                ea3 composer = (ea3) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    // bands.size() both selects the plural form and fills the format argument.
                    // With 10 bands, the plural form for 10 is shown with 10 inserted.
                    iv8.b(r68.p(R.plurals.band_count, bands.size(), new Object[]{Integer.valueOf(bands.size())}, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.X();
                }
                return unit;
            }
        }
    }
}
