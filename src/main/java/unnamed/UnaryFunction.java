// A function of one argument (kotlin's Function1) under the name the library playlist page's content implements.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1 {
}
