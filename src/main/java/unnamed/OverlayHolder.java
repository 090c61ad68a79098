// The Cast button intro overlay's dismiss callback: holds the overlay that DismissOverlayRunnable takes down.
package unnamed;

public final class OverlayHolder {
    public final IntroductoryOverlayView overlay;

    public OverlayHolder(IntroductoryOverlayView overlay) {
        this.overlay = overlay;
    }
}
