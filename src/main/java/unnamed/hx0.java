// The scan screen's capture manager (zxing-android-embedded's CaptureManager): the activity it runs in, closed by a().
package unnamed;

import android.app.Activity;

public class hx0 {
    public final Activity a;

    public hx0(Activity activity) {
        this.a = activity;
    }

    /** Closes the scan screen. */
    public void a() {
        a.finish();
    }
}
