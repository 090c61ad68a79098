// The high refresh rate setting as the display body (SuspendActions variant 23) reads it: true leaves the display's mode to the
// system, false asks for 60 Hz.
package unnamed;

public final class RefreshRateSetting {
    public final IndexState state;

    public RefreshRateSetting(IndexState state) {
        this.state = state;
    }
}
