// The composer as LyricLineRenderer calls it: Compose's Composer with the typed change checks and the
// argument order its lines use, each handing on to the real member (LyricComposer wraps the composition's).
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

public interface Composer extends androidx.compose.runtime.Composer {
    /** The composition's own composer, for the library calls. */
    androidx.compose.runtime.Composer real();

    default boolean changedInt(int value) {
        return changed(value);
    }

    default boolean changedBoolean(boolean value) {
        return changed(value);
    }

    default boolean changedFloat(float value) {
        return changed(value);
    }

    default boolean changedLong(long value) {
        return changed(value);
    }

    default boolean shouldExecute(int flags, boolean parametersChanged) {
        return shouldExecute(parametersChanged, flags);
    }

    default CompositionLocalMap currentCompositionLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    /** The composition's composer behind a composer of either kind. */
    static androidx.compose.runtime.Composer unwrap(androidx.compose.runtime.Composer composer) {
        return composer instanceof Composer ? ((Composer) composer).real() : composer;
    }
}
