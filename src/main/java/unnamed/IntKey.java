// The default of ConstantKeys' CompositionLocal number id: none (null) until the activity provides the value.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IntKey implements Function0 {
    public final int id;

    public IntKey(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
