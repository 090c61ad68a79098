/** Stand-in for the device vendor's window sidecar library (the registry does not serve it), compiled with the app from stubs/lib: the device's posture. */
package androidx.window.sidecar;

public final class SidecarDeviceState {
    public static final int POSTURE_UNKNOWN = 0;
    public static final int POSTURE_CLOSED = 1;
    public static final int POSTURE_HALF_OPENED = 2;
    public static final int POSTURE_OPENED = 3;
    public static final int POSTURE_FLIPPED = 4;

    public int posture = POSTURE_UNKNOWN;
}
