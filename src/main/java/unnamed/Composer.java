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

    /** A layout node's group (startReusableNode), as the player bar's Box opens it. */
    default void startReplaceGroup() {
        startReusableNode();
    }

    /** Ends a node's group (true) or a replaceable group (false). */
    default void endGroup(boolean node) {
        if (node) {
            endNode();
        } else {
            endReplaceableGroup();
        }
    }

    /** Ends a replaceable group (false) or a node's group (true), as PagePanelContent closes its groups. */
    default void endReplaceableGroup(boolean node) {
        endGroup(node);
    }

    /** A value read from the composition through its key. */
    default Object consume(LocalKey key) {
        return key.read(this);
    }

    /** The composition's composer behind a composer of either kind. */
    static androidx.compose.runtime.Composer unwrap(androidx.compose.runtime.Composer composer) {
        return composer instanceof Composer ? ((Composer) composer).real() : composer;
    }
}
