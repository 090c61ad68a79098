// What DispatchLambda's branch 28 builds from its three captured values: a list with its vg6 and rx8. No other line makes one.
package unnamed;

import java.util.List;

public final class g42 {
    public final List<?> timeline;
    public final vg6 payload;
    public final rx8 window;

    public g42(List<?> timeline, vg6 payload, rx8 window) {
        this.timeline = timeline;
        this.payload = payload;
        this.window = window;
    }
}
