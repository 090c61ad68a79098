// The window size classes made from every pair of a list of width and a list of height breakpoints.
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BreakpointMatrix {
    public final int capacity;
    public final Set classes;

    public BreakpointMatrix(int capacity) {
        this.capacity = capacity;
        this.classes = new LinkedHashSet(capacity);
    }

    public static void fill(BreakpointMatrix matrix, List widths, List heights) {
        for (Object width : widths) {
            for (Object height : heights) {
                matrix.classes.add(new WindowSizeClass((Integer) width, (Integer) height));
            }
        }
    }
}
