package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

/** The semaphore's settings and markers: SEGMENT_SIZE acquirer slots a segment, read as kotlinx.coroutines reads it. */
public abstract class SemaphoreSupport {
    public static final int SEGMENT_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    public static final Symbol CANCELLED = new Symbol("CANCELLED");
}
