/*
 * MutableState wrapper for an enum preference. Reads come straight from the wrapped state, while a
 * write launches a coroutine that stores the new enum under the preference key. setValue never
 * touches the wrapped state itself, so any change a reader sees has to reach that state by some
 * other path.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class EnumPreferenceState2 implements MutableState {
    public final State state;
    public final CoroutineScope scope;
    public final Context context;
    public final Preferences.Key store;

    public EnumPreferenceState2(final MutableState state, final CoroutineScope scope, final Context context, final Preferences.Key store) {
        this.state = state;
        this.scope = scope;
        this.context = context;
        this.store = store;
    }

    @Override
    public final Function1 component2() {
        // The setter function is a StateAction built with tag 0 around this wrapper.
        return new StateAction(0, this);
    }

    @Override
    public final Object component1() {
        return (Enum) this.state.getValue();
    }

    @Override
    public final Object getValue() {
        return (Enum) this.state.getValue();
    }

    @Override
    public final void setValue(final Object value) {
        final var enumValue = (Enum) value;
        // getClass throws NullPointerException on a null value before any coroutine is started.
        enumValue.getClass();
        // The launch is fire-and-forget in the given scope. The caller gets no result or failure
        // from the write.
        CoroutineLauncher.launch(this.scope, null, null, new PreferenceWriter(this.context, this.store, enumValue, null, 16), 3);
    }
}
