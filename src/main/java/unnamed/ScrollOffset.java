// The pull distance (dp) at which a pull refreshes: material3's PullToRefreshDefaults.PositionalThreshold.
package unnamed;

public final class ScrollOffset {
    public static final ScrollOffset INSTANCE = new ScrollOffset();
    public static final float threshold = 80.0f;

    private ScrollOffset() {
    }
}
