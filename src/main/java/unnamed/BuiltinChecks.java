// The receiver check of the Boolean methods: a TypeError naming the class unless thisObj is of the given class.
package unnamed;

public final class BuiltinChecks {
    public static void checkType(Object thisObj, Class<?> type, String className) {
        if (!type.isInstance(thisObj)) {
            throw ScriptRuntime.typeErrorById("msg.incompat.call", className);
        }
    }
}
