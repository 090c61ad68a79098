/*
 * Holds every argument of one TransitionRenderer.render call and replays that call each time it is
 * invoked with a Composer. This lets the rendering be passed around as a two-argument function.
 * The stored values never change after construction, so repeated calls render with the same
 * settings.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.slots.ComposeUtils;
import unnamed.slots.Frame;
import unnamed.slots.TransitionConfig;
import unnamed.slots.TransitionRenderer;

public final class TransitionInvoker implements SuspendFunction2 {
    public final TransitionConfig config;
    public final Frame frame;
    public final Function0 scope;
    public final float threshold;
    public final boolean animated;
    public final boolean clipped;
    public final SuspendFunction2 leading;
    public final SuspendFunction2 trailing;
    public final Brush curve;
    public final long durationMillis;
    public final long delayMillis;
    public final float fraction;
    public final ComposeContent placement;

    /**
     * The trailing int i is not stored. Every other argument fills the field in the same position,
     * in order.
     */
    public TransitionInvoker(TransitionConfig config, Frame frame, Function0 function0, float f, boolean z, boolean z2, SuspendFunction2 suspendFunction2, SuspendFunction2 suspendFunction22, Brush brush, long j, long j2, float f2, ComposeContent composeContent, int i) {
        this.config = config;
        this.frame = frame;
        this.scope = function0;
        this.threshold = f;
        this.animated = z;
        this.clipped = z2;
        this.leading = suspendFunction2;
        this.trailing = suspendFunction22;
        this.curve = brush;
        this.durationMillis = j;
        this.delayMillis = j2;
        this.fraction = f2;
        this.placement = composeContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. The Integer is only checked, never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1 and not from the incoming Integer, so every call
        // passes render the same flags.
        int computeFlags = ComposeUtils.computeFlags(1);
        TransitionRenderer.render(this.config, this.frame, this.scope, this.threshold, this.animated, this.clipped, this.leading, this.trailing, this.curve, this.durationMillis, this.delayMillis, this.fraction, this.placement, composer, computeFlags);
        return Unit.INSTANCE;
    }
}
