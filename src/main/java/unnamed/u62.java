// The app's enum of the options OptionListContent's column (kind 0) lists: each with its value X and its label Y, g0
// its entries. No line of the first commit gives the entries, so it has none here.
package unnamed;

import java.util.Arrays;
import java.util.List;

public enum u62 {
    ;

    public final float X;
    public final String Y;

    u62(float value, String label) {
        this.X = value;
        this.Y = label;
    }

    public static final List<u62> g0 = Arrays.asList(values());
}
