/*
 * Adapts a SelectionListener to a no-argument function. Kind 0 calls onConfirm, every other kind
 * calls onCancel, and both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelCallback implements Function0 {
    public final int kind;

    public final SelectionListener listener;

    public CancelCallback(SelectionListener selectionListener, int i) {
        this.kind = i;
        this.listener = selectionListener;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SelectionListener selectionListener = this.listener;
        // Only 0 is singled out, so any unexpected kind cancels.
        switch (i) {
            case 0:
                selectionListener.onConfirm();
                return unit;
            default:
                selectionListener.onCancel();
                return unit;
        }
    }
}
