// Gives the measurables of a lazy layout item by index (subcomposed on first use).
package unnamed;

import java.util.List;

public interface de4 {
    List b(int index);
}
