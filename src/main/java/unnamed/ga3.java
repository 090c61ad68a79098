// A group of composition source information: its children are anchors (z93) or nested groups; null when it has none.
package unnamed;

import java.util.ArrayList;

public class ga3 {
    public ArrayList a;
}
