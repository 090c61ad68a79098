// A function of two arguments (kotlin's Function2): a restart lambda, given the composer and the changed flags.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Callback2 extends Function2 {
}
