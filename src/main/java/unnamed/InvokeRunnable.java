/*
 * Adapts a Kotlin Function0 to a Runnable so it can be used wherever a Runnable is expected.
 * Running it calls the function once and drops its return value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0 action;
    public final int variant;

    public InvokeRunnable(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Function0 function0 = this.action;
        // Every variant, 0 through 4 and any other value, runs the same single invoke call.
        switch (i) {
            case 0:
                function0.invoke();
                return;
            case 1:
                function0.invoke();
                return;
            case 2:
                function0.invoke();
                return;
            case 3:
                function0.invoke();
                return;
            case 4:
                function0.invoke();
                return;
            default:
                function0.invoke();
                return;
        }
    }
}
