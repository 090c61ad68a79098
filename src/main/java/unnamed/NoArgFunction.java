// A function of no arguments (kotlin's Function0) under the name the item menus cast their callbacks to.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0 {
}
