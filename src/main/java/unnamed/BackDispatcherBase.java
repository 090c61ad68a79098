// Holds a window's OnBackInvokedDispatcher and the priority its back callbacks register at.
package unnamed;

import android.window.OnBackInvokedDispatcher;

public class BackDispatcherBase {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;

    public BackDispatcherBase(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }
}
