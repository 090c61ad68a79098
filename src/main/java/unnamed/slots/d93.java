// kotlin's Function2, as the restart lambdas are typed.
package unnamed.slots;

import kotlin.jvm.functions.Function2;

public interface d93 extends Function2<Object, Object, Object> {
}
