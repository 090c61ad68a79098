/*
 * Zero-argument function that calls LabelTarget.activate on its stored target and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int tag;
    public final LabelTarget target;

    public ActionLambda(LabelTarget labelTarget, int tag) {
        this.tag = tag;
        this.target = labelTarget;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the tag value never changes behaviour.
        switch (this.tag) {
            case 0:
                LabelTarget.activate(this.target);
                return Unit.INSTANCE;
            default:
                LabelTarget.activate(this.target);
                return Unit.INSTANCE;
        }
    }
}
