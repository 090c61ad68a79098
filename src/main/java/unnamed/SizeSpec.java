// The restore function of the saver that ComposeDispatcher's kind 27 restores through (kind 10):
// the saved value back as a result.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SizeSpec implements Function1 {
    public final int kind;

    public SizeSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        return new ComposeDispatcher.Result(saved);
    }
}
