package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.ScanFrames;

import java.util.List;

/** The capture manager's decode callback (X: the manager): a decoded code pauses the camera and posts DispatchRunnable kind 7. */
public final class a75 implements BarcodeCallback {
    public final Object X;

    public a75(hx0 capture) {
        this.X = capture;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        hx0 capture = (hx0) X;
        capture.b.pause();
        x98 frame = new x98(ScanFrames.of(result), capture.b.getBarcodeView().getCameraInstance());
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, new yf0(new tf7(result.getResult()), frame), 7));
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> points) {
    }
}
