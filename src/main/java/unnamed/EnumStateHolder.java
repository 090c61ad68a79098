/*
 * Presents an enum setting as a MutableState. Reads return the source state's enum, while setValue
 * launches a PreferenceWriter in scope that stores the enum under the preference key. Because
 * setValue never touches source, a read straight after it still returns the old value unless
 * source changes elsewhere.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class EnumStateHolder implements MutableState {
    public final Preferences.Key store;
    public final CoroutineScope scope;
    public final State source;
    public final Context context;

    public EnumStateHolder(MutableState state, CoroutineScope scope, Context context, Preferences.Key store) {
        this.source = state;
        this.scope = scope;
        this.context = context;
        this.store = store;
    }

    @Override
    public final Function1 component2() {
        // Setter half of destructuring, built around this holder.
        return new StateAction(0, this);
    }

    @Override
    public final Object component1() {
        return (Enum) this.source.getValue();
    }

    @Override
    public final Object getValue() {
        return (Enum) this.source.getValue();
    }

    @Override
    public final void setValue(Object value) {
        Enum enumValue = (Enum) value;
        // A null value fails here with NullPointerException, before any write is launched.
        enumValue.getClass();
        Preferences.Key store = this.store;
        Context context = this.context;
        PreferenceWriter update = new PreferenceWriter(context, store, enumValue, null, 6);
        CoroutineLauncher.launch(this.scope, null, null, update, 3);
    }
}
