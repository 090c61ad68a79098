// The kinds that the build holds (6 to 9 and the default, app code); the other kinds wait in
// src/pending/java/unnamed/ComposeDispatcher.java.
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 serving many unrelated lambdas, selected by kind. Each kind expects its own
 * argument type, and a wrong type fails the cast.
 */
public final class ComposeDispatcher implements Function1 {
    public final int kind;

    public ComposeDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 6:
                return ((Wrapper) arg).value;
            case 7:
                return ComposerHelper.copyOf((List) arg);
            case 8:
                return Log2.combine(SpacingFactory.createSpacing(null, 3), SpacingFactory.createOffset(null, 3));
            case 9:
                return ((TrackRequest) arg).entry.song.getId();
            default:
                ((FlagHolder) arg).flag = true;
                return unit;
        }
    }
}
