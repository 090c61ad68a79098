/*
 * When run, completes the holder's completion with null and Boolean.FALSE, then returns Unit. Kind
 * 0 and every other kind do exactly the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityResetAction implements Function0 {
    public final int kind;
    public final ResetHolder holder;

    public MainActivityResetAction(ResetHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ResetHolder holder = this.holder;
        switch (kind) {
            case 0:
                holder.completion.complete(null, Boolean.FALSE);
                return unit;
            default:
                holder.completion.complete(null, Boolean.FALSE);
                return unit;
        }
    }
}
