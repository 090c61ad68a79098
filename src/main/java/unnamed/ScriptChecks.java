// The receiver check of the Set methods: a TypeError unless thisObj is of the given class.
package unnamed;

public final class ScriptChecks {
    public static void checkInstance(Object thisObj, Class<?> type) {
        ScriptableBase.ensureType(thisObj, type);
    }
}
