// A factory taking no argument, as the indexed factories implement it.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Producer extends Function0 {
}
