/*
 * A zero-argument callback that calls onClick with the stored rowIndex and returns Unit. Both
 * switch branches do the same thing, so kind never changes the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedCallback implements Function0 {
    public final int kind;
    public final SwitchedLambda onClick;
    public final int rowIndex;

    public IndexedCallback(SwitchedLambda switchedLambda, int i, int i2) {
        this.kind = i2;
        this.onClick = switchedLambda;
        this.rowIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.rowIndex);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.rowIndex);
                return Unit.INSTANCE;
        }
    }
}
