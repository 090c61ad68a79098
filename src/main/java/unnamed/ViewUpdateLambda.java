// Update block of VideoPlayerScreen's AndroidView: the view needs nothing on recomposition.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewUpdateLambda implements Function1<Object, Unit> {
    private final int kind;

    public ViewUpdateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object view) {
        return Unit.INSTANCE;
    }
}
