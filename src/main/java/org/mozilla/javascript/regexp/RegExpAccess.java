// Bridge to NativeRegExp's package-private constructors and compile for BuiltinConstructor's RegExp (kind 19):
// NativeRegExpCallable below ES6, as Rhino's NativeRegExpInstantiator chooses.
package org.mozilla.javascript.regexp;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class RegExpAccess {
    private RegExpAccess() {
    }

    public static NativeRegExp newRegExp(boolean callable) {
        return callable ? new NativeRegExpCallable() : new NativeRegExp();
    }

    public static void compile(NativeRegExp regExp, Context cx, Scriptable scope, Object[] args) {
        regExp.compile(cx, scope, args);
    }
}
