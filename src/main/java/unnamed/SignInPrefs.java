/*
 * Reads strings from the sign-in shared preferences file, opened in private mode (mode 0). Each
 * read holds this instance's lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public final ReentrantLock lock = new ReentrantLock();

    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;

    public final SharedPreferences mPrefs;

    public SignInPrefs(Context context) {
        SharedPreferences prefs = context
                .getSharedPreferences("com.google.android.gms.signin", 0);
        this.mPrefs = prefs;
    }

    public final String getString(String key) {
        this.lock.lock();
        try {
            // Gives null when the key is absent.
            return this.mPrefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
