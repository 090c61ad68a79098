// rememberSaveable with the default saver, and the home list's resume effect.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class Snackbars {
    private Snackbars() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return HomeBodyKt.rememberSaved(inputs, init, composer, 0);
    }

    /** Refreshes the home content when the page is resumed after it was left (not on its first start). */
    public static void ListEffect(Function0 refresh, Composer composer, int changed) {
        HomeBodyKt.RefreshOnReturn(refresh, composer, 0);
    }
}
