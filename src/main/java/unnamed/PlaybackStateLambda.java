package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

// The modes that the build runs: 1, a lyric line's tap on the lyrics page (the line's time sought); 3 (the default branch), the
// colour picked by a ColorSource (built by no file). The other modes (0 the effect builder, 2 the layer's alpha, scale and
// colour) wait in src/pending/java/unnamed/PlaybackStateLambda.java.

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

    public PlaybackStateLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(1);
        this.mode = i;
        $tmp0 = obj;
        $tmp1 = obj2;
        $tmp2 = obj3;
        $tmp3 = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        TimeValue color = null;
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
            case 0:
            case 2:
                throw new IllegalStateException("mode " + this.mode + " waits in src/pending");
            default:
                ColorSource colorSource = (ColorSource) obj;
                DefaultSource fallback = (DefaultSource) $tmp2;
                // Ordinal 0 prefers the OverrideSource entry, then the fallback. Ordinal 1 uses
                // $tmp0. Ordinal 2 uses the fallback entry, else the controller colour. A missing
                // colour yields UNSPECIFIED.
                int ordinal = colorSource.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Errors.unreachable();
                            return color;
                        }
                        ColorEntry entry = fallback.state.entry;
                        color = new TimeValue(entry != null ? entry.color : ((LayerController) $tmp3).color);
                    } else {
                        color = (TimeValue) $tmp0;
                    }
                } else {
                    ColorEntry entry2 = ((OverrideSource) $tmp1).state.entry;
                    if (entry2 != null) {
                        color = new TimeValue(entry2.color);
                    } else {
                        ColorEntry entry3 = fallback.state.entry;
                        if (entry3 != null) {
                            color = new TimeValue(entry3.color);
                        }
                    }
                }
                return new TimeValue(color != null ? color.value : TimeValue.UNSPECIFIED);
        }
    }
}
