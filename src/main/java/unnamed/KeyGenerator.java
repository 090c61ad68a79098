package unnamed;

import android.util.Base64;

import java.util.function.Supplier;

/** Makes random session keys: 12 random bytes in URL-safe Base64. */
public final class KeyGenerator implements Supplier<String> {
    public final int kind;

    public KeyGenerator(int kind) {
        this.kind = kind;
    }

    @Override
    public String get() {
        byte[] bytes = new byte[12];
        MediaPeriodCache.random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
