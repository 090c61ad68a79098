/*
 * Wraps a g59 as a Compose pointer input handler. Each invoke starts d65.x with a vi0 built from
 * the pointer scope and the function, using variant 0 for kind 0 and variant 1 for any other kind.
 * It returns the suspension marker when suspended, otherwise dd9.a.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandlerAdapter implements PointerInputEventHandler {
    public final int kind;
    public final g59 function;

    public PointerInputHandlerAdapter(g59 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(cw6 scope, dm1 continuation) {
        int kind = this.kind;
        Object unit = dd9.a;
        yn1 suspended = yn1.COROUTINE_SUSPENDED;
        g59 function = this.function;
        switch (kind) {
            case 0:
                Object result = d65.x(new vi0(scope, function, null, 0), continuation);
                return result == suspended ? result : unit;
            default:
                // Any non-zero kind, such as 3 or -1, lands here and uses variant 1.
                Object otherResult = d65.x(new vi0(scope, function, null, 1), continuation);
                return otherResult == suspended ? otherResult : unit;
        }
    }
}
