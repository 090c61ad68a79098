package unnamed;

import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.CameraInstance;

/** A camera frame (zxing-android-embedded's SourceData): its pixels (a), image format (b) and the camera's rotation (c). */
public final class x98 {
    public final ig9 a;
    public final int b;
    public final int c;

    public x98(SourceData data, CameraInstance camera) {
        this.a = new ig9(data.getData(), data.getDataWidth(), data.getDataHeight());
        this.b = data.getImageFormat();
        this.c = camera != null ? camera.getCameraRotation() : 0;
    }
}
