// Drag detection (foundation's detectDragGestures) with its handlers in the order the queue row's drag gives them:
// first pointer, move, release, cancel.
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Gestures {
    private Gestures() {
    }

    public static Object detectGestures(PointerInputScope scope, Function1 onStart, Function2 onMove, Function0 onRelease, Function0 onCancel, Continuation continuation) {
        return DragGestureDetectorKt.detectDragGestures(scope, onStart, onRelease, onCancel, onMove, continuation);
    }
}
