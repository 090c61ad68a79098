// Rhino's marker of a missing property, Scriptable.NOT_FOUND.
package unnamed;

import org.mozilla.javascript.Scriptable;

public final class NotFound {
    public static final Object INSTANCE = Scriptable.NOT_FOUND;
}
