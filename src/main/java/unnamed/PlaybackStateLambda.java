package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

// The mode that the build runs: 1, a lyric line's tap on the lyrics page (the line's time sought). The other modes
// (0 the effect builder, 2 the layer's alpha, scale and colour, 3 the colour source) wait in
// src/pending/java/unnamed/PlaybackStateLambda.java.

/**
 * One Function1 whose mode picks the behaviour. The captured $tmp fields change type with the
 * mode.
 */
public final class PlaybackStateLambda extends Lambda implements Function1 {
    public final Object $tmp0;
    public final Object $tmp1;
    public final Object $tmp2;
    public final Object $tmp3;
    public final int mode;

    /**
     * Fixes mode 1 and stores the scope in $tmp3 and stateHolder2 in $tmp2, matching the casts in
     * case 1.
     */
    public PlaybackStateLambda(Function1 callback, MutableState stateHolder, CoroutineScope coroutineScope, MutableState stateHolder2) {
        super(1);
        this.mode = 1;
        $tmp0 = callback;
        $tmp1 = stateHolder;
        $tmp3 = coroutineScope;
        $tmp2 = stateHolder2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 1:
                // Order in mode 1: raise the flag, launch the animation, publish it, then forward
                // a fresh Timestamp holding the same time to the callback.
                long time = ((Timestamp) obj).value;
                MutableState stateHolder3 = (MutableState) $tmp1;
                Boolean bool = Boolean.TRUE;
                stateHolder3.setValue(bool);
                MutableState stateHolder4 = (MutableState) $tmp2;
                AnimationState animation = new AnimationState();
                CoroutineLauncher.launch((CoroutineScope) $tmp3, null, null, new SuspendContinuation4(animation, null, 1), 3);
                stateHolder4.setValue(animation);
                ((Function1) $tmp0).invoke(new Timestamp(time));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("mode " + this.mode + " waits in src/pending");
        }
    }
}
