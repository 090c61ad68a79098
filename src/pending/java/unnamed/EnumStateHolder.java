package unnamed;

import android.content.Context;

/**
 * Reads come from source, but writes launch an update on scope instead of touching source.
 */
public final class EnumStateHolder implements ht5 {
    public final sx6 store;
    public final xn1 scope;
    public final te8 source;
    public final Context context;

    public EnumStateHolder(ht5 state, xn1 scope, Context context, sx6 store) {
        this.source = state;
        this.scope = scope;
        this.context = context;
        this.store = store;
    }

    @Override
    public final p83 a() {
        return new v5(7, this);
    }

    @Override
    public final Object g() {
        return (Enum) this.source.getValue();
    }

    @Override
    public final Object getValue() {
        return (Enum) this.source.getValue();
    }

    @Override
    public final void setValue(Object value) {
        Enum enumValue = (Enum) value;
        // Rejects null with a NullPointerException before anything is launched.
        enumValue.getClass();
        sx6 store = this.store;
        Context context = this.context;
        u5 update = new u5(context, store, enumValue, null, 6);
        // The write is asynchronous, so getValue keeps the old value until source changes.
        k3a.I(this.scope, null, null, update, 3);
    }
}
