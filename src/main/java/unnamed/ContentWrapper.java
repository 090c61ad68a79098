// The composable lambda ComposableLambda2's default branch hands its Surface: runs the content it wraps, or skips
// when nothing changed.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2<Composer, Integer, Unit> {
    public final Function2<Composer, Integer, Unit> content;

    public ContentWrapper(Function2<Composer, Integer, Unit> content) {
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        int flags = changed.intValue();
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
