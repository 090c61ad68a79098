/*
 * Renders a tag as text in a composable lambda, or skips the group when Compose says nothing
 * changed. The kind only picks a switch branch, and every branch does the same work, so the tag
 * string alone decides the output. The scope argument must be non-null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda3 implements Function3 {
    public final int kind;
    public final String tag;

    public ComposableLambda3(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Unit unit;
        String tag;
        switch (kind) {
            default: {
                Object scope = p1;
                Composer composer = (Composer) p2;
                // The third argument carries Compose's changed bit flags as a boxed number.
                int changed = ((Number) p3).intValue();
                scope.getClass();
                unit = Unit.INSTANCE;

                tag = this.tag;
                // Runs the body unless the flags masked with 17 equal exactly 16; bit 0 is passed
                // on as the second argument.
                if (composer.shouldExecute(((changed & 17) != 16), (changed & 1))) {
                    tag.getClass();
                    RestartTargetsKt.TagText(tag, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
            case 2: {
                Object scope = p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                scope.getClass();
                unit = Unit.INSTANCE;

                tag = this.tag;
                if (composer.shouldExecute(((changed & 17) != 16), (changed & 1))) {
                    tag.getClass();
                    RestartTargetsKt.TagText(tag, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
