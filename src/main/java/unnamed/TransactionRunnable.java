package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 1: a database block run on its receiver, inside the transaction DispatchedTask kind 17 opens. */
public final class TransactionRunnable implements Runnable {
    private final Function1 block;
    private final TransactionArgs receiver;
    private final int kind;

    public TransactionRunnable(Function1 block, TransactionArgs receiver, int kind) {
        this.block = block;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind + " of TransactionRunnable has no body");
        }
        block.invoke(receiver);
    }
}
