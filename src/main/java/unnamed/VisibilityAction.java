/*
 * Graphics-layer block that shows content (alpha 1) or hides it (alpha 0) based on a level and
 * three flags.
 */
package unnamed;

import androidx.compose.runtime.FloatState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.music.vivi.MainActivity;

public final class VisibilityAction implements Function1 {
    public final FloatState levelSource;
    public final boolean isLive;
    public final boolean canShow;
    public final boolean isLocked;

    public VisibilityAction(FloatState fromFloat, boolean z, boolean z2, boolean z3) {
        this.levelSource = fromFloat;
        this.isLive = z;
        this.canShow = z2;
        this.isLocked = z3;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope animateFloat = (GraphicsLayerScope) obj;
        int i = MainActivity.staticFlags;
        animateFloat.getClass();
        // Visible only when the level is not above 0, the item is either not live or allowed to
        // show, and it is not locked. For example, level 0 with isLive true and canShow false
        // gives 0.
        animateFloat.setAlpha(!(this.levelSource.getFloatValue() > 0.0f) && (!this.isLive || this.canShow) && !this.isLocked ? 1.0f : 0.0f);
        return Unit.INSTANCE;
    }
}
