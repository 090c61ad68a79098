// The realm's builtin constructors, numbered from 1 in TopLevel.Builtins' order (12 is Promise).
package unnamed;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.TopLevel;

public final class Constructors {
    private Constructors() {
    }

    public static Function get(int builtin, Scriptable realm) {
        return TopLevel.getBuiltinCtor(Context.getCurrentContext(), realm, TopLevel.Builtins.values()[builtin - 1]);
    }
}
