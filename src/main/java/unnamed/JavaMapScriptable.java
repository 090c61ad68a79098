package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Exposes a java.util.Map to script code. Map access applies only while the current rl1 context
 * reports b0(21); otherwise calls fall back to hw5.
 */
public final class JavaMapScriptable extends hw5 {
    public static final bw5 UNDEFINED_VALUE = new bw5(0);
    public final Map entries;
    public final ia9 keyGetter;
    public final ia9 valueGetter;

    public JavaMapScriptable(lo7 scope, Object obj, ia9 staticType) {
        super(scope, obj, staticType);
        this.entries = (Map) obj;
        ka9 mapType = ka9.m0(scope, ka9.b0);
        this.keyGetter = mapType.C0(cw5.a, staticType);
        this.valueGetter = mapType.C0(cw5.b, staticType);
    }

    @Override
    public final String y0() {
        return "JavaMap";
    }

    @Override
    public final Object[] getIds() {
        rl1 context = rl1.A();
        // Integer keys are returned as they are and all other keys go through io7.r0, so ids keep
        // the map's iteration order.
        if (context != null && context.b0(21)) {
            ArrayList arrayList = new ArrayList(this.entries.size());
            for (Object obj : this.entries.keySet()) {
                if (obj instanceof Integer) {
                    arrayList.add(obj);
                } else {
                    arrayList.add(io7.r0(obj));
                }
            }
            return arrayList.toArray();
        }
        return super.getIds();
    }

    @Override
    public final boolean F0(lo7 scope, dn8 key) {
        // Only fn8.Z is reported as present, and H0 answers it with UNDEFINED_VALUE.
        if (fn8.Z.equals(key)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean a1(int i, lo7 scope) {
        rl1 context = rl1.A();
        // Only Integer keys match, because the index is boxed with Integer.valueOf and
        // Map.containsKey uses equals; a Long key of the same value does not match.
        if (context != null && context.b0(21) && this.entries.containsKey(Integer.valueOf(i))) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean P0(lo7 scope, String str) {
        rl1 context = rl1.A();
        if (context != null && context.b0(21) && this.entries.containsKey(str)) {
            return true;
        }
        // String lookups that miss the map are decided by f0.d, not by the superclass.
        return f0.d(str);
    }

    @Override
    public final Object H0(lo7 scope, dn8 key) {
        if (fn8.Z.equals(key)) {
            return UNDEFINED_VALUE;
        }
        return super.H0(scope, key);
    }

    @Override
    public final Object t0(int i, lo7 scope) {
        rl1 context = rl1.A();
        if (context != null && context.b0(21)) {
            Integer valueOf = Integer.valueOf(i);
            if (this.entries.containsKey(valueOf)) {
                sk4 wrapper = context.W();
                Object entry = this.entries.get(valueOf);
                wrapper.getClass();
                return sk4.y(this, entry, this.valueGetter);
            }
        }
        // On a miss the superclass is called only for its effect; if it returns, the throw below
        // still prevents a normal return.
        super.t0(i, scope);
        throw null;
    }

    @Override
    public final Object R0(lo7 scope, String str) {
        rl1 context = rl1.A();
        if (context != null && context.b0(21) && this.entries.containsKey(str)) {
            sk4 wrapper = context.W();
            Object entry = this.entries.get(str);
            wrapper.getClass();
            return sk4.y(this, entry, this.valueGetter);
        }
        return super.R0(scope, str);
    }

    @Override
    public final void O0(int i, lo7 scope, Object obj) {
        rl1 context = rl1.A();
        if (context != null && context.b0(21)) {
            // Values are converted with hw5.c and valueGetter before storing, and the index is
            // boxed as an Integer key, matching the lookups above.
            this.entries.put(Integer.valueOf(i), hw5.c(this.valueGetter, obj));
        } else {
            super.O0(i, scope, obj);
            throw null;
        }
    }

    @Override
    public final void Q0(lo7 scope, Object obj, String str) {
        rl1 context = rl1.A();
        if (context != null && context.b0(21)) {
            this.entries.put(str, hw5.c(this.valueGetter, obj));
        } else {
            super.Q0(scope, obj, str);
        }
    }
}
