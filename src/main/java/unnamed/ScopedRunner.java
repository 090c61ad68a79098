/*
 * An AutoCloseable that runs a two-argument operation with a boolean flag as a suspend call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScopedRunner extends AutoCloseable {
    Object runWithFlag(boolean flag, Function2 operation, Continuation $completion);
}
