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
}
