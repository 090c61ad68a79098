/** A bound function reference (Kotlin's FunctionReferenceImpl), taking its arguments in the order the first commit's adapters pass them. */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class ReferenceBase extends FunctionReferenceImpl {
    protected ReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
