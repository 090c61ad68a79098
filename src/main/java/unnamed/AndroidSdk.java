/*
 * Reads the Android API level once by reflection at class load. SDK_INT is left null off Android,
 * when the lookup throws, or when the value is not a positive Integer.
 */
package unnamed;

public abstract class AndroidSdk {
    public static final Integer SDK_INT;

    static {
        Integer num;
        Integer num2 = null;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            num = obj instanceof Integer ? (Integer) obj : null;
        } catch (Throwable unused) {
            num = null;
        }
        if (num != null) {
            if (num.intValue() <= 0) {
                num = num2;
            }
            num2 = num;
        }
        SDK_INT = num2;
    }
}
