/*
 * Supplies one of several app-level results, chosen by an action code fixed at construction: a
 * memory cache sized from the device's memory class, a screen opened through an intent, a toast,
 * or the settings data store and its backing file. Each call to invoke runs only the branch for
 * that code, so one instance always yields the same kind of result.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.music.vivi.App;
import coil3.memory.RealMemoryCache;
import coil3.memory.RealStrongMemoryCache;
import coil3.memory.RealWeakMemoryCache;
import com.vivi.music.desktop.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppActionSupplier implements Function0 {
    public final int $action;
    public final Context $context;

    /**
     * The options argument is not read; this constructor always selects action 6, which falls to
     * the default branch and returns the settings file.
     */
    public AppActionSupplier(Context context, ActionOptions actionOptions) {
        this.$action = 6;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.$action) {
            case 0: {
                RealWeakMemoryCache options = new RealWeakMemoryCache();
                // Memory class in MB; stays 256 when it cannot be read
                int memoryClass = 256;
                try {
                    Context context = this.$context;
                    Object systemService = context.getSystemService(ActivityManager.class);
                    // getClass() throws NullPointerException when no ActivityManager comes back;
                    // the catch below then keeps the 256 MB default.
                    systemService.getClass();
                    ActivityManager activityManager = (ActivityManager) systemService;
                    // Bit 1048576 of the application flags is ApplicationInfo.FLAG_LARGE_HEAP, so
                    // an app that asks for a large heap is sized from the larger limit.
                    memoryClass = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                } catch (Exception e) {
                }
                // The strong cache gets a quarter of the memory class in bytes: with the 256 MB
                // default, 256 × 1048576 = 268435456, so the limit is 67108864 bytes (64 MB).
                RealStrongMemoryCache sizedCache = new RealStrongMemoryCache((long) (0.25d * (memoryClass * 1048576L)), options);
                // The weak cache passed here is the same instance the strong cache was built with,
                // so both layers share it.
                return new RealMemoryCache(sizedCache, options);
            }
            case 1:
                this.$context.startActivity(new Intent("android.settings.APP_LOCALE_SETTINGS", Uri.parse("package:" + this.$context.getPackageName())));
                return Unit.INSTANCE;
            case 2:
                Context context2 = this.$context;
                context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://music-app.example/source")));
                return Unit.INSTANCE;
            case 3:
                Context context3 = this.$context;
                Toast.makeText(context3, context3.getString(R.string.listen_together_cannot_edit_username_in_room), 0).show();
                return Unit.INSTANCE;
            case 4:
                Context context4 = this.$context;
                Toast.makeText(context4, context4.getString(R.string.listen_together_cannot_edit_username_in_room), 0).show();
                return Unit.INSTANCE;
            case 5:
                return SettingsStore.dataStore(this.$context);
            default:
                // Resolves filesDir/datastore/settings.preferences_pb under the application
                // context, not the context passed in.
                return new File(this.$context.getApplicationContext().getFilesDir(), "datastore/" + ("settings" + ".preferences_pb"));
        }
    }

    /**
     * The code i picks the branch in invoke; any code without its own case, negative or 6 and
     * above, returns the settings file.
     */
    public AppActionSupplier(Context context, int i) {
        this.$action = i;
        this.$context = context;
    }
}
