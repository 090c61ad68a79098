// The cache size slider's onValueChange (CacheSizeSliderContent): the slider moves over the
// indices of the sizes list, and the size at the nearest index goes to onSliderChanged. Both
// variants (0 with the unlimited step, 1 without) share this body; the usage states and
// holders are handed along by the caller, and no file shows this block reading them.
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueBlock implements Function1 {
    public final List list;
    public final SwitchedLambda onSliderChanged;

    public SliderValueBlock(List list, String label, SwitchedLambda onSliderChanged, Object usageState, Object updateSelection,
            Object onDone, Object pendingState, Object visibleState, int variant) {
        this.list = list;
        this.onSliderChanged = onSliderChanged;
    }

    @Override
    public Object invoke(Object index) {
        onSliderChanged.invoke(list.get(Math.round((Float) index)));
        return Unit.INSTANCE;
    }
}
