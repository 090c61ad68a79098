/*
 * Wraps a Target as a Kotlin Function0: invoking it calls target.execute once and returns Unit,
 * whatever variant holds, because the 0 case and every other value run the same call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final Target action;
    public final int variant;

    public ActionRunner(Target target, int i) {
        this.variant = i;
        this.action = target;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Target target = this.action;
        switch (i) {
            case 0:
                target.execute();
                return Unit.INSTANCE;
            default:
                target.execute();
                return Unit.INSTANCE;
        }
    }
}
