/*
 * A dismiss callback. It reads the result function from currentOnResult at call time and, when one
 * is set, hands it to CoroutineLauncher.launch in the captured scope. It then calls
 * onDismissRequest only if needToInvoke holds true. Finally it resets needToInvoke to false,
 * whichever path ran.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedDismissAction extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Function0 onDismissRequest;
    public final MutableState currentOnResult;
    public final CoroutineScope coroutineScope;
    public final MutableState needToInvoke;

    public ScopedDismissAction(Function0 onDismissRequest, MutableState onResult, CoroutineScope scope, MutableState shouldInvoke, int kind) {
        super(0);
        this.kind = kind;
        this.onDismissRequest = onDismissRequest;
        this.currentOnResult = onResult;
        this.coroutineScope = scope;
        this.needToInvoke = shouldInvoke;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 onDismissRequest = this.onDismissRequest;
        CoroutineScope scope = this.coroutineScope;
        State currentOnResult = this.currentOnResult;
        MutableState shouldInvoke = this.needToInvoke;
        // Both kinds do the same steps.
        switch (kind) {
            case 0:
                {
                    Function1 result = (Function1) currentOnResult.getValue();
                    if (result != null) {
                        // The state is read on each invoke, so the latest function stored in
                        // currentOnResult is the one launched. A null value skips the launch and
                        // the dismiss check still runs.
                        CoroutineLauncher.launch(scope, null, null, PendingResults.launchBlock(result), 3);
                    }
                    // The stored value is unboxed, so needToInvoke must hold a non-null Boolean.
                    if ((Boolean) shouldInvoke.getValue()) {
                        onDismissRequest.invoke();
                    }
                    // After this reset, a second invoke calls onDismissRequest again only if
                    // needToInvoke has been set back to true.
                    shouldInvoke.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    Function1 result = (Function1) currentOnResult.getValue();
                    if (result != null) {
                        CoroutineLauncher.launch(scope, null, null, PendingResults.launchBlock(result), 3);
                    }
                    if ((Boolean) shouldInvoke.getValue()) {
                        onDismissRequest.invoke();
                    }
                    shouldInvoke.setValue(Boolean.FALSE);
                    return unit;
                }
        }
    }
}
