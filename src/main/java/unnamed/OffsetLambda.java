/*
 * Maps a Density to a boxed packed offset built from a float state plus the layout's offset. Both
 * switch branches compute it the same way, and the density is only null-checked.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class OffsetLambda implements Function1 {
    public final /* synthetic */ int switchIndex;
    public final /* synthetic */ State offsetState;
    public final /* synthetic */ LayoutOffset layoutState;

    public /* synthetic */ OffsetLambda(State indexState, LayoutOffset layoutInfo, int i) {
        this.switchIndex = i;
        this.offsetState = indexState;
        this.layoutState = layoutInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Density) obj).getClass();
        switch (this.switchIndex) {
            case 0:
                // Rounds the sum and keeps it in the low 32 bits with the high half zero; 10.4
                // plus 2.3 rounds to 13, and -5 becomes 4294967291.
                return IntOffsets.box(((long) MathKt.roundToInt(((Number) this.offsetState.getValue()).floatValue() + this.layoutState.offset())) & 4294967295L);
            default:
                return IntOffsets.box(((long) MathKt.roundToInt(((Number) this.offsetState.getValue()).floatValue() + this.layoutState.offset())) & 4294967295L);
        }
    }
}
