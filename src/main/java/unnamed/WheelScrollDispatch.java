// The mouse wheel scrolling logic's dispatch of one wheel event (foundation's MouseWheelScrollingLogic.dispatchMouseWheelScroll): a smooth scroll to the event's target, then the stop velocity; ContinuationState2 is its frame.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

public final class WheelScrollDispatch {
    private WheelScrollDispatch() {
    }

    /** Scrolls by [delta] plus the events waiting behind it, [threshold] px a step at [speed] px/ms, then stops the scroll with a velocity. */
    public static Object execute(StepController owner, ScaleHolder settings, InteractionInfo delta, float threshold, float speed, Continuation continuation) {
        ContinuationState2 frame;
        if (continuation instanceof ContinuationState2 && (((ContinuationState2) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationState2) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState2(owner, continuation);
        }
        Ref.FloatRef target;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // The events waiting are summed in, so one animation runs for all of them.
                Ref.ObjectRef<InteractionInfo> info = new Ref.ObjectRef<>();
                InteractionInfo waiting = owner.sumOrNull();
                info.element = waiting == null ? delta : delta.plus(waiting);
                target = new Ref.FloatRef();
                target.element = settings.adjust(info.element.value);
                if (WheelScrollPartsKt.isLowDelta(target.element)) return Unit.INSTANCE;
                frame.flow = settings;
                frame.job = target;
                frame.progress = speed;
                frame.label = 1;
                Object scrolled = owner.userScroll(settings, threshold, speed, target, info, frame);
                if (scrolled == CoroutineSingletons.COROUTINE_SUSPENDED) return scrolled;
                break;
            case 1:
                speed = frame.progress;
                target = frame.job;
                settings = frame.flow;
                ResultKt.throwOnFailure(frame.result);
                break;
            case 2:
                ResultKt.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The wheel's events carry no times, so no velocity is tracked: the scroll stops with the
        // target's direction at the speed, at most a hundredth of the target per ms, in px/s.
        float perMillis = Math.min(Math.abs(target.element) / 100, speed);
        float velocity = settings.adjust(Math.signum(target.element)) * perMillis * 1000;
        frame.flow = null;
        frame.job = null;
        frame.label = 2;
        Object stopped = owner.stopScroll(settings, velocity, frame);
        if (stopped == CoroutineSingletons.COROUTINE_SUSPENDED) return stopped;
        return Unit.INSTANCE;
    }
}
