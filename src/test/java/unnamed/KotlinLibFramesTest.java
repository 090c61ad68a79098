package unnamed;

import static java.util.Arrays.asList;
import static kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import org.junit.Test;

public class KotlinLibFramesTest {
    /** Functions compiled the way Kotlin compiles suspend functions: each stops once, its frame resumes it. */
    static final class Owner implements EmittingCollector, ProgressSource, SuspendProducer {
        final List<String> steps = new ArrayList<>();
        ContinuationImpl frame;

        @Override
        public Object emit(Object value, Continuation c) {
            CollectContinuation f;
            if (c instanceof CollectContinuation && (((CollectContinuation) c).label & Integer.MIN_VALUE) != 0) {
                f = (CollectContinuation) c;
                f.label -= Integer.MIN_VALUE;
            } else {
                f = new CollectContinuation(this, c);
            }
            Object r = step(f, f.label, f.result, "emit " + value);
            if (f.label == 0) f.label = 1;
            return r;
        }

        @Override
        public Object onProgress(long first, long second, Continuation c) {
            ContinuationResult f;
            if (c instanceof ContinuationResult && (((ContinuationResult) c).label & Integer.MIN_VALUE) != 0) {
                f = (ContinuationResult) c;
                f.label -= Integer.MIN_VALUE;
            } else {
                f = new ContinuationResult(this, (ContinuationImpl) c);
            }
            Object r = step(f, f.label, f.result, "progress " + first + "/" + second);
            if (f.label == 0) f.label = 1;
            return r;
        }

        @Override
        public Object produce(Continuation c) {
            ContinuationState f;
            if (c instanceof ContinuationState && (((ContinuationState) c).resumeFlags & Integer.MIN_VALUE) != 0) {
                f = (ContinuationState) c;
                f.resumeFlags -= Integer.MIN_VALUE;
            } else {
                f = new ContinuationState(this, (ContinuationImpl) c);
            }
            Object r = step(f, f.resumeFlags, f.result, "produce");
            if (f.resumeFlags == 0) f.resumeFlags = 1;
            return r;
        }

        private Object step(ContinuationImpl f, int label, Object result, String call) {
            if (label == 0) {
                steps.add("stopped in " + call);
                frame = f;
                return getCOROUTINE_SUSPENDED();
            }
            ResultKt.throwOnFailure(result);
            steps.add("resumed with " + result);
            return Unit.INSTANCE;
        }
    }

    static final class End implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /** A caller's frame, as the completion of the functions that take a ContinuationImpl. */
    static final class Caller extends ContinuationImpl {
        Caller(End end) {
            super(end);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            return result;
        }
    }

    @Test
    public void continuationFramesResumeTheirFunctionsWhereTheyStopped() {
        Owner owner = new Owner();
        End emitted = new End();
        assertSame(getCOROUTINE_SUSPENDED(), owner.emit("a", emitted));
        owner.frame.resumeWith("b");
        End progressed = new End();
        assertSame(getCOROUTINE_SUSPENDED(), owner.onProgress(3L, 7L, new Caller(progressed)));
        owner.frame.resumeWith("c");
        End produced = new End();
        assertSame(getCOROUTINE_SUSPENDED(), owner.produce(new Caller(produced)));
        owner.frame.resumeWith("d");
        assertEquals(asList("stopped in emit a", "resumed with b", "stopped in progress 3/7", "resumed with c",
                "stopped in produce", "resumed with d"), owner.steps);
        assertEquals(asList(Unit.INSTANCE, Unit.INSTANCE, Unit.INSTANCE), asList(emitted.result, progressed.result, produced.result));
    }

    @Test
    public void aFrameResumedWithAFailureHandsItToTheCaller() {
        Owner owner = new Owner();
        End end = new End();
        owner.produce(new Caller(end));
        IllegalStateException failure = new IllegalStateException("lost");
        owner.frame.resumeWith(ResultKt.createFailure(failure));
        assertSame(failure, ((Result.Failure) end.result).exception);
        assertEquals(asList("stopped in produce"), owner.steps);
    }

    @Test
    public void semaphoreSegmentFactoryLinksEachNewSegmentToThePreviousOne() {
        PermitSegment first = (PermitSegment) CreateSegmentFunction.INSTANCE.invoke(0L, null);
        PermitSegment second = (PermitSegment) CreateSegmentFunction.INSTANCE.invoke(1L, first);
        assertEquals(1L, second.id);
        assertSame(first, second.getPrev());
        assertEquals(16, second.getNumberOfSlots());
        assertEquals("createSegment", CreateSegmentFunction.INSTANCE.getName());
        second.onCancellation(5, null, EmptyCoroutineContext.INSTANCE);
        assertSame(SemaphoreSupport.CANCELLED, second.acquirers.get(5));
    }

    @Test
    public void selectReceiveGivesTheValueOrThrowsWhyTheChannelClosed() {
        BufferedChannel open = (BufferedChannel) ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        assertEquals("v", SelectReceiveFunction.INSTANCE.invoke(open, null, "v"));
        open.close(null);
        assertThrows(ClosedReceiveChannelException.class, () -> SelectReceiveFunction.INSTANCE.invoke(open, null, BufferedChannelKt.getCHANNEL_CLOSED()));
        BufferedChannel failed = (BufferedChannel) ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        IllegalStateException cause = new IllegalStateException("gone");
        failed.close(cause);
        assertSame(cause, assertThrows(IllegalStateException.class, () -> SelectReceiveFunction.INSTANCE.invoke(failed, null, BufferedChannelKt.getCHANNEL_CLOSED())));
        assertTrue(open.isClosedForReceive());
    }
}
