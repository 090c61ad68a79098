/*
 * Final subclass that passes a back-invoked dispatcher and a priority unchanged to the
 * BackDispatcherBase constructor.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherCompat extends BackDispatcherBase {
    public BackDispatcherCompat(OnBackInvokedDispatcher backInvokedDispatcher, int priority) {
        super(backInvokedDispatcher, priority);
    }
}
