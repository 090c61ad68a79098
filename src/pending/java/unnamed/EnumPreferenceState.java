package unnamed;

import android.content.Context;

/**
 * Exposes an enum preference as read/write state. Reads come from the wrapped state. Writes are
 * persisted asynchronously on the scope.
 */
public final class EnumPreferenceState<T extends Enum<T>> implements StateHolder {
    public final IndexState state;
    public final CoroutineScope scope;
    public final Context context;
    public final PreferenceKey source;

    public EnumPreferenceState(StateHolder state, CoroutineScope scope, Context context, PreferenceKey source) {
        this.state = state;
        this.scope = scope;
        this.context = context;
        this.source = source;
    }

    @Override
    public Function1 toLazyFlow() {
        return new LazyFlowMapper(5, this);
    }

    @Override
    public Object currentValue() {
        return (Enum) state.getValue();
    }

    @Override
    public Object getValue() {
        return (Enum) state.getValue();
    }

    @Override
    public void setValue(Object obj) {
        Enum value = (Enum) obj;
        // A null value throws here, before any write is launched.
        value.getClass();
        SetEnumValueAction action = new SetEnumValueAction(context, source, value, null, 4);
        CoroutineLauncher.launch(scope, null, null, action, 3);
    }
}
