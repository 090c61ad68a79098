// The coroutine body that PlaybackStateLambda mode 1 launches: kind 1 runs a lyric line's tap animation to its end.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendContinuation4 implements Function2<Object, Object, Object> {
    public final AnimationState animation;
    public final int kind;

    public SuspendContinuation4(AnimationState animation, Continuation continuation, int kind) {
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        return animation.run((Continuation) continuation);
    }
}
