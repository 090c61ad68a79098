// Rhino's marker of a missing element, Scriptable.NOT_FOUND, under the name CollectionFunction uses.
package unnamed;

import org.mozilla.javascript.Scriptable;

public final class ScriptTags {
    public static final Object NOT_FOUND = Scriptable.NOT_FOUND;
}
