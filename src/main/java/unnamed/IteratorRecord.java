// A script iterator walked from Java; close() calls its "return".
package unnamed;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.IteratorLikeIterable;
import org.mozilla.javascript.Scriptable;

public final class IteratorRecord extends IteratorLikeIterable {
    public IteratorRecord(Context cx, Scriptable scope, Object iterator) {
        super(cx, scope, iterator);
    }
}
