/*
 * Exposes an enum preference as a MutableState: reads come from a backing State, and writes launch
 * a coroutine that stores the new value under the preference key using the captured context.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class EnumPreferenceState<T extends Enum<T>> implements MutableState {
    public final State state;
    public final CoroutineScope scope;
    public final Context context;
    public final Preferences.Key source;

    public EnumPreferenceState(MutableState state, CoroutineScope scope, Context context, Preferences.Key source) {
        this.state = state;
        this.scope = scope;
        this.context = context;
        this.source = source;
    }

    @Override
    public Function1 component2() {
        // Destructured setter: a StateAction with index 0 over this object.
        return new StateAction(0, this);
    }

    @Override
    public Object component1() {
        return (Enum) state.getValue();
    }

    @Override
    public Object getValue() {
        return (Enum) state.getValue();
    }

    @Override
    public void setValue(Object obj) {
        Enum value = (Enum) obj;
        // Null check: a null value throws before anything is launched.
        value.getClass();
        PreferenceWriter action = new PreferenceWriter(context, source, value, null, 4);
        // Fire-and-forget; getValue keeps returning the old value until the backing State reflects
        // the stored one.
        CoroutineLauncher.launch(scope, null, null, action, 3);
    }
}
