// The receiver check of the BigInt methods: a TypeError unless thisObj is of the given class.
package unnamed;

public final class TypeChecks {
    public static void requireType(Object thisObj, Class<?> type) {
        ScriptableBase.ensureType(thisObj, type);
    }

    public static void checkInstance(Object thisObj, Class<?> type) {
        requireType(thisObj, type);
    }
}
