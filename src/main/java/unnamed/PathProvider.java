// Content that gives a Path.
package unnamed;

import android.graphics.Path;

public interface PathProvider {
    Path createPath();
}
