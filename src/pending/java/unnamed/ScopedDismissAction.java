package unnamed;

public final class ScopedDismissAction extends ArityLambda implements Function0 {
    public final int kind;
    public final Function0 onDismissRequest;
    public final StateHolder currentOnResult;
    public final CoroutineScope coroutineScope;
    public final StateHolder needToInvoke;

    public ScopedDismissAction(Function0 onDismissRequest, StateHolder onResult, CoroutineScope scope, StateHolder shouldInvoke, int kind) {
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
        IndexState currentOnResult = this.currentOnResult;
        StateHolder shouldInvoke = this.needToInvoke;
        // Both kinds do the same steps and differ only in the tag passed to SuspendContinuation (2
        // or 3).
        switch (kind) {
            case 0:
                {
                    PendingResult result = (PendingResult) currentOnResult.getValue();
                    if (result != null) {
                        // The pending result is launched whenever one is present, even when the
                        // dismiss flag is false.
                        CoroutineLauncher.launch(scope, null, null, new SuspendContinuation(result, null, 2), 3);
                    }
                    if ((Boolean) shouldInvoke.getValue()) {
                        onDismissRequest.invoke();
                    }
                    // The flag is cleared after the check, so a second invoke does not call
                    // onDismissRequest again until something sets the flag back to true.
                    shouldInvoke.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    PendingResult result = (PendingResult) currentOnResult.getValue();
                    if (result != null) {
                        CoroutineLauncher.launch(scope, null, null, new SuspendContinuation(result, null, 3), 3);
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
