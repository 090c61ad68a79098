// kotlin.jvm.functions.Function1 under the shrunk name MultiActionLambda2 is typed by.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface p83 extends Function1<Object, Object> {
}
