package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;

/** A semaphore's segment: SEGMENT_SIZE acquirer slots, linked to the previous segment. */
public final class PermitSegment extends Segment<PermitSegment> {
    public final AtomicReferenceArray<Object> acquirers = new AtomicReferenceArray<>(SemaphoreSupport.SEGMENT_SIZE);

    public PermitSegment(long id, PermitSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public int getNumberOfSlots() {
        return SemaphoreSupport.SEGMENT_SIZE;
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        acquirers.set(index, SemaphoreSupport.CANCELLED);
        onSlotCleaned();
    }
}
