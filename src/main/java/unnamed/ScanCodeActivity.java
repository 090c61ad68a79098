package unnamed;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** The scan screen that Listen Together's "Scan code" opens: zxing-android-embedded's CaptureActivity whose decoded code goes back through hx0. */
public class ScanCodeActivity extends CaptureActivity {
    public hx0 capture;
    private DecoratedBarcodeView view;

    @Override
    protected DecoratedBarcodeView initializeContent() {
        view = super.initializeContent();
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        capture = new hx0(this, view);
        capture.decode();
    }
}
