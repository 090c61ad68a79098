// The last Listen Together item (kind 1): back to the previous screen.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import com.music.vivi.ui.screens.ListenTogetherScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SheetContent implements Function3<Object, Composer, Integer, Unit> {
    public final NavHostController navController;
    public final int kind;

    public SheetContent(NavHostController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object itemScope, Composer composer, Integer changed) {
        ListenTogetherScreenKt.ListenTogetherBack(navController, composer, 0);
        return Unit.INSTANCE;
    }
}
