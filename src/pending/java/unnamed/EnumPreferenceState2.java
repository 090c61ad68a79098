package unnamed;

import android.content.Context;

/**
 * Reads come from the held state. setValue does not change that state; it launches a task that
 * writes to the store.
 */
public final class EnumPreferenceState2 implements StateHolder {
    public final IndexState state;
    public final TaskScope scope;
    public final Context context;
    public final PreferenceKey store;

    public EnumPreferenceState2(final StateHolder state, final TaskScope scope, final Context context, final PreferenceKey store) {
        this.state = state;
        this.scope = scope;
        this.context = context;
        this.store = store;
    }

    @Override
    public final Mapper createSetter() {
        return new SwitchingMapper(17, this);
    }

    @Override
    public final Object getCurrent() {
        return (Enum) this.state.getValue();
    }

    @Override
    public final Object getValue() {
        return (Enum) this.state.getValue();
    }

    @Override
    public final void setValue(final Object value) {
        final var enumValue = (Enum) value;
        // A null value throws here, before any task is launched.
        enumValue.getClass();
        CoroutineLauncher.launch(this.scope, null, null, new SwitchingTask(this.context, this.store, enumValue, null, 16), 3);
    }
}
