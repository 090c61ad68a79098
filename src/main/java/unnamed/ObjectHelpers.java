// The data classes' hashCode and toString steps; Object.is, Object.isSealed and the promise species of BuiltinFunction.
package unnamed;

import org.mozilla.javascript.AbstractEcmaObjectOperations;
import org.mozilla.javascript.BuiltinAccess;
import org.mozilla.javascript.Constructable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class ObjectHelpers {
    /** Folds a float into a running hash: (result + hash) * multiplier. */
    public static int hashFloat(float value, int result, int multiplier) {
        return (result + Float.hashCode(value)) * multiplier;
    }

    public static StringBuilder builderOf(String first, float firstValue, String second, float secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    // Object.is, Object.isSealed and a promise's species constructor for BuiltinFunction.

    public static Boolean sameValue(Object x, Object y) {
        return ScriptRuntime.wrapBoolean(ScriptRuntime.same(x, y));
    }

    /** Object.isFrozen (level 1) or Object.isSealed (level 2) of obj. */
    public static boolean toBooleanWithHint(Context cx, Object obj, int level) {
        return BuiltinAccess.testIntegrityLevel(cx, obj, level);
    }

    /** The constructor of promise's species, defaultCtor when it names none. */
    public static Constructable newPromise(Scriptable promise, Constructable defaultCtor) {
        return AbstractEcmaObjectOperations.speciesConstructor(Context.getCurrentContext(), promise, defaultCtor);
    }
}
