// A pointer-input request (Modifier.pointerInput's keys and handler; bit 4 of defaults: no key array), as PagePanelContent composes it.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

public final class ComposeRequest {
    private final Object key1;
    private final Object key2;
    private final Object[] keys;
    private final PointerInputEventHandler handler;

    public ComposeRequest(Object key1, Object key2, Object[] keys, PointerInputEventHandler handler, int defaults) {
        this.key1 = key1;
        this.key2 = key2;
        this.keys = (defaults & 4) != 0 ? null : keys;
        this.handler = handler;
    }

    public Modifier toModifier() {
        Modifier empty = ConfigDefaults.DEFAULT.companion;
        return keys != null ? SuspendingPointerInputFilterKt.pointerInput(empty, keys, handler)
                : SuspendingPointerInputFilterKt.pointerInput(empty, key1, key2, handler);
    }
}
