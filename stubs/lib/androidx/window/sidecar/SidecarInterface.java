/** Stand-in for the device vendor's window sidecar library (the registry does not serve it), compiled with the app from stubs/lib: the device's sidecar, of which only its posture is read. */
package androidx.window.sidecar;

public interface SidecarInterface {
    SidecarDeviceState getDeviceState();
}
