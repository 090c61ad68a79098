// The body of CastMediaController.loadMedia: sends a queue to the Cast receiver, retrying a failed send, resumed through its frame RemoteQueueContinuation.
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.DelayKt;

final class CastQueueLoad {
    /** Sends to the receiver at most this many times. */
    static final int ATTEMPTS = 3;

    static Object loadMedia(CastMediaController owner, int startIndex, int startPositionMs, List items, Continuation continuation) {
        RemoteQueueContinuation frame;
        if (continuation instanceof RemoteQueueContinuation && (((RemoteQueueContinuation) continuation).resumeFlags & Integer.MIN_VALUE) != 0) {
            frame = (RemoteQueueContinuation) continuation;
            frame.resumeFlags -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
        } else {
            frame = new RemoteQueueContinuation(owner, (ContinuationImpl) continuation);
            frame.items = items;
            frame.total = items.size();
            frame.offset = startIndex;
            frame.count = startPositionMs;
        }
        while (true) {
            try {
                owner.loadQueueWithMediaInfo(frame.items, frame.offset, frame.count);
                return Unit.INSTANCE;
            } catch (RuntimeException e) {
                frame.failure = e;
                if (++frame.retries >= ATTEMPTS) {
                    throw e;
                }
            }
            // Waits a second before the next try.
            frame.resumeFlags = 1;
            if (DelayKt.delay(1000L, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
    }
}
