// A lambda that ScreenContentLambda keeps in one slot for its several cases: a composable Function2 (ContentBox's
// third slot) or a Function0 (ActionBar's click), each invoke handing on to the one it wraps.
package unnamed.slots;

import kotlin.jvm.functions.Function0;
import unnamed.SuspendFunction2;

public final class AnyLambda implements SuspendFunction2, Function0<Object> {
    private final SuspendFunction2 content;
    private final Function0 action;

    public AnyLambda(SuspendFunction2 content, Function0 action) {
        this.content = content;
        this.action = action;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(composer, changed);
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
