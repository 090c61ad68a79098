/** Stand-in for the device vendor's window sidecar library (the registry does not serve it), compiled with the app from stubs/lib: a fold or hinge of the screen, its type and bounds. */
package androidx.window.sidecar;

import android.graphics.Rect;

public final class SidecarDisplayFeature {
    public static final int TYPE_FOLD = 1;
    public static final int TYPE_HINGE = 2;

    private int type;
    private Rect rect = new Rect();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
