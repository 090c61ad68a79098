// A function of one argument (kotlin's Function1) under the name the queue page's content implements.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface SingleArgFunction extends Function1 {
}
