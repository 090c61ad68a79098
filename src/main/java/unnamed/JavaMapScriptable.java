/*
 * Lets script code read, write and list a Map's entries as properties of a Rhino wrapper, using
 * boxed Integer keys for index access and String keys for named access. Each map-backed path first
 * fetches the thread's current Context and checks feature 21, so the same object acts as a map in
 * one context and as a plain Java wrapper in another. Reads pass the stored value through the
 * context's WrapFactory and writes convert with Context.jsToJava, both against valueGetter, so
 * values are seen through one type on the way in and out. Symbol lookups skip the feature check
 * entirely.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Symbol;
import org.mozilla.javascript.SymbolKey;
import org.mozilla.javascript.lc.type.TypeInfo;
import org.mozilla.javascript.lc.type.TypeInfoFactory;

/**
 * Exposes a java.util.Map to script code. Map access applies only while the current Context
 * has FEATURE_ENABLE_JAVA_MAP_ACCESS (21); otherwise calls fall back to NativeJavaObject.
 */
public final class JavaMapScriptable extends NativeJavaObject {
    /**
     * Single shared object that get hands back for Symbol.iterator.
     */
    public static final bw5 UNDEFINED_VALUE = new bw5(0);
    /**
     * Same object passed to the superclass, cast here; a value that is not a Map fails with
     * ClassCastException after the super call has run.
     */
    public final Map entries;
    public final TypeInfo keyGetter;
    /**
     * Type built from cw5.b and the static type; it types values wrapped on read and drives
     * jsToJava on write.
     */
    public final TypeInfo valueGetter;

    public JavaMapScriptable(Scriptable scope, Object obj, TypeInfo staticType) {
        super(scope, obj, staticType);
        this.entries = (Map) obj;
        // Uses the factory found from the scope, or TypeInfoFactory.GLOBAL when getOrElse finds
        // none.
        TypeInfoFactory mapType = TypeInfoFactory.getOrElse(scope, TypeInfoFactory.GLOBAL);
        this.keyGetter = mapType.consolidateType(cw5.a, staticType);
        this.valueGetter = mapType.consolidateType(cw5.b, staticType);
    }

    @Override
    public final String getClassName() {
        return "JavaMap";
    }

    @Override
    public final Object[] getIds() {
        Context context = Context.getCurrentContext();
        // Integer keys are returned as they are and all other keys go through ScriptRuntime.toString, so ids keep
        // the map's iteration order.
        if (context != null && context.hasFeature(21)) {
            ArrayList arrayList = new ArrayList(this.entries.size());
            for (Object obj : this.entries.keySet()) {
                // Example: with keys Integer 3 and Long 3 the ids are the number 3 and the string
                // "3".
                if (obj instanceof Integer) {
                    arrayList.add(obj);
                } else {
                    arrayList.add(ScriptRuntime.toString(obj));
                }
            }
            return arrayList.toArray();
        }
        return super.getIds();
    }

    @Override
    public final boolean has(Symbol key, Scriptable scope) {
        // Only Symbol.iterator is reported as present, and get answers it with UNDEFINED_VALUE.
        if (SymbolKey.ITERATOR.equals(key)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean has(int i, Scriptable scope) {
        Context context = Context.getCurrentContext();
        // Only an Integer key matches, so a map holding Long 1 or the string "1" answers false for
        // index 1, and there is no fallback to the superclass here.
        if (context != null && context.hasFeature(21) && this.entries.containsKey(Integer.valueOf(i))) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean has(String str, Scriptable scope) {
        Context context = Context.getCurrentContext();
        if (context != null && context.hasFeature(21) && this.entries.containsKey(str)) {
            return true;
        }
        // String lookups that miss the map are decided by the superclass.
        return super.has(str, scope);
    }

    @Override
    public final Object get(Symbol key, Scriptable scope) {
        if (SymbolKey.ITERATOR.equals(key)) {
            return UNDEFINED_VALUE;
        }
        return super.get(key, scope);
    }

    @Override
    public final Object get(int i, Scriptable scope) {
        Context context = Context.getCurrentContext();
        if (context != null && context.hasFeature(21)) {
            // Boxing to Integer ties index reads to the same key type that put(int) stores.
            Integer valueOf = Integer.valueOf(i);
            if (this.entries.containsKey(valueOf)) {
                org.mozilla.javascript.WrapFactory wrapper = context.getWrapFactory();
                Object entry = this.entries.get(valueOf);
                wrapper.getClass();
                // The raw entry is wrapped with this object as parent, so scripts receive the
                // WrapFactory's view of it, typed by valueGetter.
                return wrapper.wrap(context, this, entry, this.valueGetter);
            }
        }
        super.get(i, scope);
        throw null;
    }

    @Override
    public final Object get(String str, Scriptable scope) {
        Context context = Context.getCurrentContext();
        // A key mapped to null still counts as present, because containsKey decides rather than
        // the stored value.
        if (context != null && context.hasFeature(21) && this.entries.containsKey(str)) {
            org.mozilla.javascript.WrapFactory wrapper = context.getWrapFactory();
            Object entry = this.entries.get(str);
            wrapper.getClass();
            return wrapper.wrap(context, this, entry, this.valueGetter);
        }
        return super.get(str, scope);
    }

    @Override
    public final void put(int i, Scriptable scope, Object obj) {
        Context context = Context.getCurrentContext();
        if (context != null && context.hasFeature(21)) {
            // Values are converted with jsToJava and valueGetter before storing, and the index is
            // boxed as an Integer key, matching the lookups above.
            this.entries.put(Integer.valueOf(i), Context.jsToJava(obj, this.valueGetter));
        } else {
            super.put(i, scope, obj);
            throw null;
        }
    }

    @Override
    public final void put(String str, Scriptable scope, Object obj) {
        Context context = Context.getCurrentContext();
        if (context != null && context.hasFeature(21)) {
            // A name written here is found again by has(String) and get(String) as long as the
            // feature stays on.
            this.entries.put(str, Context.jsToJava(obj, this.valueGetter));
        } else {
            super.put(str, scope, obj);
        }
    }
}
