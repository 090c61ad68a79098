package unnamed;

public final class NativeMapObject extends ro7 {
    public static final int DEFAULT_FLAGS;
    public final mf3 pending = new mf3();
    public boolean initialized = false;

    static {
        DEFAULT_FLAGS = 0;
    }

    public static Object firstArgOrUndefined(Object[] args) {
        // An empty args array gives ic9.X.
        return args.length > 0 ? args[0] : ic9.X;
    }

    public static void setProperty(rl1 context, lo7 scope, ro7 map, Object source) {
        // A null source, a source equal to ic9.X, or one whose io7.d result is ic9.X adds nothing.
        if (source != null) {
            ic9 undefined = ic9.X;
            if (undefined.equals(source) || undefined.equals(io7.d(context, scope, source))) {
                return;
            }
            vu0 setter = io7.D(ro7.K2(scope, map.y0()), "set", context, scope).b();
            io7.O(context, scope, source, new iw5(setter, context, scope, map));
        }
    }

    public static NativeMapObject requireMapInstance(lo7 thisObj, String name) {
        i94.w3(thisObj, NativeMapObject.class);
        NativeMapObject nativeMapObject = (NativeMapObject) thisObj;
        // Only an initialized instance is returned; any other throws msg.incompat.call with the
        // given name.
        if (nativeMapObject.initialized) {
            return nativeMapObject;
        }
        throw io7.v0("msg.incompat.call", name);
    }

    @Override
    public final String y0() {
        return "Map";
    }
}
