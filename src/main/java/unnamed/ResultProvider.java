/*
 * Acts as a zero-argument Lambda whose kind, fixed at construction, picks one of five computations
 * on payload. Each case casts payload to the type it needs. The result is a Boolean, a PackedLong,
 * Unit, an empty EffectSlot array, or a worker's result, depending on the case.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.work.Worker;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object payload;

    public ResultProvider(int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object o = payload;
        switch (i) {
            case 0:
                TransitionHolder holder = (TransitionHolder) o;
                Object current = holder.transition.currentState();
                EnterExitPhase postExit = EnterExitPhase.PostExit;
                // True only when the current state and the target are both PostExit; a current
                // state of PostExit with any other target gives false.
                if (current == postExit && holder.targetState.getValue() == postExit) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 1:
                long value = ((PackedLong) ((MutableState) o).getValue()).packed;
                // Copies the packed long into a new PackedLong rather than returning the stored
                // instance.
                PackedLong constraints = new PackedLong(value);
                return constraints;
            case 2:
                Collection requests = ((RequestRegistry) o).tracker.snapshot().requests.values();
                if (!requests.isEmpty()) {
                    // Stops at the first running or pending request; the result is not used.
                    for (TrackedRequest request : (Iterable<TrackedRequest>) requests) {
                        if (!request.isRunning() && !request.isPending()) {
                            continue;
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Effect[] effects = (Effect[]) o;
                // Sized to match effects, with every slot null; an empty effects array gives an
                // empty result.
                EffectSlot[] result = new EffectSlot[effects.length];
                return result;
            default:
                // doWork runs synchronously on the calling thread, and its result is returned as
                // is.
                return ((Worker) o).doWork();
        }
    }
}
