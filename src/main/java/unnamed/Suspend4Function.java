// A four-argument function (a lazy list item's content: scope, index, composer, change flags).
package unnamed;

import kotlin.jvm.functions.Function4;

public interface Suspend4Function extends Function4 {
}
