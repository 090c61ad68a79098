// A two-argument suspend function's type (Kotlin's Function2 with the continuation last).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
