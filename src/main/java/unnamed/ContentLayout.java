/*
 * Recompose lambda that calls kh6.renderLayout again with the arguments captured at construction,
 * passes along the Composer it is invoked with, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLayout implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final boolean selected;
    public final long duration;
    public final float elevation;
    public final PlayerStream animationSpec;
    public final int variantIndex;

    public ContentLayout(Modifier modifier, boolean enabled, Shape shape, boolean selected, long duration, float elevation, PlayerStream animationSpec, int variantIndex) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.selected = selected;
        this.duration = duration;
        this.elevation = elevation;
        this.animationSpec = animationSpec;
        this.variantIndex = variantIndex;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Number) changedArg).intValue();
        // Flags come from the captured variantIndex with bit 0 set, e.g. 4 | 1 gives 5, and then
        // pass through updateChangedFlags before the render call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.variantIndex | 1);
        // Arguments go in constructor order, followed by the composer and the adjusted flags.
        kh6.renderLayout(this.modifier, this.enabled, this.shape, this.selected, this.duration, this.elevation, this.animationSpec, composer, $changed);
        return Unit.INSTANCE;
    }
}
