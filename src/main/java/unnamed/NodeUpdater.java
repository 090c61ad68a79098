// Compose's Updater on the node being composed: a setter applied when its value is new (LayoutNodes.set).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    public static void set(Function2 setter, androidx.compose.runtime.Composer composer, Object value) {
        LayoutNodes.set(setter, Composer.unwrap(composer), value);
    }

    /** The end of the node's update block: the setters have applied what changed, nothing is left to do. */
    public static void finish(androidx.compose.runtime.Composer composer) {
    }
}
