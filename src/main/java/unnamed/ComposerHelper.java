// Builds snapshot state holders for the factories and the text field state.
package unnamed;

public final class ComposerHelper {
    /** A new mutable state holding value, with structural equality (a MutableValue, which the text field state's fields name). */
    public static MutableValue stateOf(Object value) {
        return new MutableValue(value);
    }

    /** Compose's StateFlow.collectAsState: the flow's current value, following it. */
    public static androidx.compose.runtime.State collectState(kotlinx.coroutines.flow.StateFlow flow, androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, Composer.unwrap(composer), 0, 1);
    }

    /** Compose's Flow.collectAsState: the flow's latest value, initial until it emits (context null: the composition's). */
    public static androidx.compose.runtime.State collectAsState(kotlinx.coroutines.flow.Flow flow, Object initial, kotlin.coroutines.CoroutineContext context, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    /** A flow's state (collectAsState) or, for a plain value, the value as a state kept up to date (rememberUpdatedState). */
    public static StateHolder rememberState(Object source, androidx.compose.runtime.Composer composer) {
        if (source instanceof kotlinx.coroutines.flow.StateFlow) {
            return new StateHolder(androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.StateFlow) source, null, composer, 0, 1));
        }
        return new StateHolder(androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(source, composer, 0));
    }

    /** A new mutable state holding value (mutableStateOf). */
    public static StateHolder mutableStateOf(Object value) {
        return new StateHolder(androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** A preference flow's state, initial until it emits. */
    public static StateHolder collectAsState(DataFlow flow, Object initial, kotlin.coroutines.CoroutineContext context, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return new StateHolder(androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, initial, context, composer, 0, defaults));
    }

    /** A saved list restored as a snapshot state list (toMutableStateList). */
    public static androidx.compose.runtime.snapshots.SnapshotStateList copyOf(java.util.List list) {
        return androidx.compose.runtime.SnapshotStateKt.toMutableStateList(list);
    }

    public static StateHolder create(Object value) {
        return mutableStateOf(value);
    }
}
