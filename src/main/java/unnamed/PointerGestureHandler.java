/*
 * Installs pointer-gesture handling for one list item. It captures the shared pointer state, list
 * state, animated offset, player queue, item index, coroutine scope and callbacks. When Compose
 * runs the handler it builds four handler objects over that shared state and passes them to the
 * gesture detector. The pointer and list state go to both the first and move handlers, and the
 * animated offset goes to the move, release and cancel handlers. So a change made by one handler
 * is seen by the others for the same gesture. Nothing is read until invoke runs.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final PointerState pointerState;
    public final LazyListState layoutState;
    public final Animatable gestureDelta;
    public final PlayerHolder queue;
    /**
     * Position of the item being handled; only the move handler receives it.
     */
    public final int index;
    public final CoroutineScope scope;
    public final Callback callback;
    public final Latch latch;
    public final EventHandler handler;

    public PointerGestureHandler(final PointerState $pointerState,
                                 final LazyListState $layoutState,
                                 final Animatable $gestureDelta,
                                 final PlayerHolder $queue,
                                 final int $index,
                                 final CoroutineScope $scope,
                                 final Callback $callback,
                                 final Latch $latch,
                                 final EventHandler $handler) {
        this.pointerState = $pointerState;
        this.layoutState = $layoutState;
        this.gestureDelta = $gestureDelta;
        this.queue = $queue;
        this.index = $index;
        this.scope = $scope;
        this.callback = $callback;
        this.latch = $latch;
        this.handler = $handler;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Each handler is built fresh on every invoke, so no handler state outlives one run of the
        // detector.
        Object result = Gestures.detectGestures(
                pointerInputScope,
                new FirstPointerHandler(this.pointerState, this.layoutState, 0),
                new MoveHandler(this.gestureDelta, this.queue, this.index, this.scope, this.pointerState, this.layoutState, this.callback, this.latch),
                new ReleaseHandler(this.scope, this.gestureDelta, this.latch, 0),
                new CancelHandler(this.handler, this.queue, this.gestureDelta, this.scope, this.layoutState, 0),
                continuation
        );

        // The detector's result is passed through only when it is the suspension marker, so the
        // caller can resume later. Any completed result is replaced by Unit.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }
}
