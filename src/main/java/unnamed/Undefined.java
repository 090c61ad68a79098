// Rhino's undefined value under the names the builtins use.
package unnamed;

public final class Undefined {
    public static final org.mozilla.javascript.Undefined INSTANCE = (org.mozilla.javascript.Undefined) org.mozilla.javascript.Undefined.instance;
    public static final org.mozilla.javascript.Undefined X = INSTANCE;
    public static final org.mozilla.javascript.Undefined instance = INSTANCE;
    public static final org.mozilla.javascript.Scriptable SCRIPTABLE = org.mozilla.javascript.Undefined.SCRIPTABLE_UNDEFINED;

    public static boolean isUndefined(Object value) {
        return org.mozilla.javascript.Undefined.isUndefined(value);
    }

    public static boolean a(Object value) {
        return isUndefined(value);
    }

    /** Undefined as a call's this or a missing handler. */
    public static final org.mozilla.javascript.Scriptable RECEIVER = SCRIPTABLE;
}
