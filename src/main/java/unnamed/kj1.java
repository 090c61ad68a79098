// Rhino's Callable under the name PersistableCallback extends.
package unnamed;

import org.mozilla.javascript.Callable;

public interface kj1 extends Callable {
}
