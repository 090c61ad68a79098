package unnamed;

import androidx.compose.runtime.ComputedValueHolder;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ValueHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind records which constructor ran: 0 keeps a ComputedValueHolder built from a Function1, 1 keeps
 * the structural equality policy. Both defaultProvidedValue and getDefaultValueHolder branch on it.
 */
public final class ValueProvider extends ProvidableCompositionLocal {
    public final int kind;
    public final Object provider;

    public ValueProvider(Function0 defaultFactory) {
        super(defaultFactory);
        this.kind = 1;
        this.provider = SnapshotStateKt.structuralEqualityPolicy();
    }

    @Override
    public final ProvidedValue defaultProvidedValue$runtime(Object value) {
        switch (this.kind) {
            case 0:
                return new ProvidedValue(this, value, value == null, null, null, null, true);
            default:
                // This cast holds only because the kind 1 constructor always stores the policy in
                // provider.
                SnapshotMutationPolicy key = (SnapshotMutationPolicy) this.provider;
                return new ProvidedValue(this, value, value == null, key, null, null, true);
        }
    }

    @Override
    public ValueHolder getDefaultValueHolder$runtime() {
        switch (this.kind) {
            case 0:
                return (ComputedValueHolder) this.provider;
            default:
                return super.getDefaultValueHolder$runtime();
        }
    }

    public ValueProvider(Function1 valueProvider) {
        super((Function0) () -> { throw new IllegalStateException("Unexpected call to default provider"); });
        this.kind = 0;
        this.provider = new ComputedValueHolder(valueProvider);
    }
}
