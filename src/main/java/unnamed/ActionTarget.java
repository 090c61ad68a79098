// The composable that ActionDispatcher restarts: one of three entries, each taking the changed flags and the composer.
package unnamed;

import androidx.compose.runtime.Composer;

public interface ActionTarget {
    void dispatchFirst(int changed, Composer composer);

    void dispatchSecond(int changed, Composer composer);

    void dispatchThird(int changed, Composer composer);
}
