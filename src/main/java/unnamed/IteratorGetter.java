/*
 * Function object that takes a Sequence and returns its iterator, usable wherever a Kotlin
 * one-argument function is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.sequences.Sequence;

public final class IteratorGetter extends FunctionReferenceImpl implements Function1 {
    /**
     * Function reference to Sequence.iterator(); arity 1, the receiver being its only argument.
     */
    public static final IteratorGetter INSTANCE = new IteratorGetter(1, Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not a Sequence makes this cast throw ClassCastException; a null one
        // fails at the iterator call instead.
        Sequence traversable = (Sequence) p0;

        return traversable.iterator();
    }

    public IteratorGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
