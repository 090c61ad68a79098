/** Stand-in for the device vendor's window sidecar library (the registry does not serve it), compiled with the app from stubs/lib: a window's features, named by the adapter's other translate (no member is read here). */
package androidx.window.sidecar;

public final class SidecarWindowLayoutInfo {
}
