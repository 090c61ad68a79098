package unnamed;

import android.content.Context;

/**
 * Reads come straight from the backing state. Writes never touch it directly.
 */
public final class PersistentState implements StateHolder {
    public final IndexState state;
    public final TaskScope scope;
    public final Context context;
    public final PreferenceKey key;

    public PersistentState(StateHolder backing, TaskScope scope, Context context, PreferenceKey key) {
        this.state = backing;
        this.scope = scope;
        this.context = context;
        this.key = key;
    }

    @Override
    public final OneArgFunction createAction() {
        return new StateAction(0, this);
    }

    @Override
    public final Object getEnum() {
        return state.getValue();
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }

    @Override
    public final void setValue(Object enumValue) {
        ((Enum) enumValue).getClass();
        // setValue launches a PreferenceWriter for key in scope instead of updating the backing
        // state. A non-enum value throws ClassCastException and null throws NullPointerException
        // before the launch.
        CoroutineLauncher.launch(scope, null, null, new PreferenceWriter(context, key, (Enum) enumValue, null, 24), 3);
    }
}
