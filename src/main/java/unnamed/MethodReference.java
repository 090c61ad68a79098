// A bound method reference (viewModel::refresh) as Kotlin compiles it: kinds 18 and 19 call QuickPicksViewModel.refresh.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MethodReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((QuickPicksViewModel) this.receiver).refresh();
        return kotlin.Unit.INSTANCE;
    }
}
