// ComposableLambda2 9's onPlaced callback: the state gets the coordinates the box was placed at.
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetValueLambda implements Function1<Object, Unit> {
    public final MutableState<Object> state;
    public final int kind;

    public SetValueLambda(MutableState<Object> state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
