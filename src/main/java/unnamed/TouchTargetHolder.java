/*
 * Pointer-input modifier whose filter is always the fu0 made from this holder at construction; it
 * also carries a gesture state, a pressed flag and a callback set later.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputFilter;
import androidx.compose.ui.input.pointer.PointerInputModifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TouchTargetHolder implements PointerInputModifier {
    public u47 gestureState;
    public Function1 view;
    public boolean pressed;
    public final fu0 gestureDetector = new fu0(this);

    public final Function1 onTouchEvent() {
        Function1 callback = this.view;
        if (callback != null) {
            return callback;
        }
        // Reading before view is assigned throws, naming onTouchEvent.
        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
        throw null;
    }

    @Override
    public final PointerInputFilter getPointerInputFilter() {
        return gestureDetector;
    }
}
