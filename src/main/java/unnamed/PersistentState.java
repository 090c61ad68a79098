/*
 * Exposes a MutableState that reads from a backing state and persists writes asynchronously.
 * Setting a value launches a PreferenceWriter coroutine in the given scope, which stores the enum
 * under the preference key. setValue itself never touches the backing state.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PersistentState implements MutableState {
    public final State state;
    public final CoroutineScope scope;
    public final Context context;
    public final Preferences.Key key;

    public PersistentState(MutableState backing, CoroutineScope scope, Context context, Preferences.Key key) {
        this.state = backing;
        this.scope = scope;
        this.context = context;
        this.key = key;
    }

    @Override
    public final Function1 component2() {
        // The setter obtained by destructuring is a StateAction of kind 0 over this object.
        return new StateAction(0, this);
    }

    @Override
    public final Object component1() {
        return state.getValue();
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }

    @Override
    public final void setValue(Object enumValue) {
        ((Enum) enumValue).getClass();
        // Null and non-enum values fail the check or the cast before any coroutine is launched.
        CoroutineLauncher.launch(scope, null, null, new PreferenceWriter(context, key, (Enum) enumValue, null, 24), 3);
    }
}
