/** Stand-in for the device vendor's window sidecar library (the registry does not serve it), compiled with the app from stubs/lib: hands out the sidecar of a stand-in device whose posture is held here (unknown until set, as no device can be had). */
package androidx.window.sidecar;

import android.content.Context;

public final class SidecarProvider {
    public static final SidecarDeviceState deviceState = new SidecarDeviceState();

    public static SidecarInterface getSidecarImpl(Context context) {
        return () -> deviceState;
    }
}
