// kotlin.jvm.functions.Function0 under the shrunk name LaunchInvoker is typed by.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface n83 extends Function0<Object> {
}
