// A suspend block on the pointer input scope as Compose's PointerInputEventHandler.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

public final class ComposeRequestHelper implements PointerInputEventHandler {
    private final SuspendFunction2 block;

    public ComposeRequestHelper(SuspendFunction2 block) {
        this.block = block;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        return block.invoke(scope, continuation);
    }
}
