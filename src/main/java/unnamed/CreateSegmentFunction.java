/*
 * Singleton Kotlin function reference whose invoke builds a new PermitSegment from a numeric id
 * and the previous segment, so segment creation can be passed around as a two-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CreateSegmentFunction extends FunctionReferenceImpl implements Function2 {
    public final static CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, SemaphoreSupport.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Number and p2 null or a PermitSegment, or these casts throw.
        long id = ((Number)p1).longValue();
        PermitSegment prev = (PermitSegment)p2;
        int segmentSize = SemaphoreSupport.SEGMENT_SIZE;
        return new PermitSegment(id, prev, 0);
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
