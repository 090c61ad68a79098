// The scan screen's capture manager (zxing-android-embedded's CaptureManager, under the name the first commit's lines use):
// the activity it runs in (a), the scanner view (b), the decode callback (c), whether a scan's frame is kept as a picture
// (d, the intent's "BARCODE_IMAGE_ENABLED"), and a() closing the screen.
package unnamed;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class hx0 extends CaptureManager {
    public final CaptureActivity a;
    public final DecoratedBarcodeView b;
    public final a75 c = new a75(this);
    public final boolean d;

    public hx0(CaptureActivity activity, DecoratedBarcodeView view) {
        super(activity, view);
        this.a = activity;
        this.b = view;
        this.d = activity.getIntent().getBooleanExtra("BARCODE_IMAGE_ENABLED", false);
    }

    /** Decodes one code; c then posts its result (DispatchRunnable kind 7). */
    @Override
    public void decode() {
        b.decodeSingle(c);
    }

    /** Closes the scan screen (once the camera is closed). */
    public void a() {
        closeAndFinish();
    }
}
