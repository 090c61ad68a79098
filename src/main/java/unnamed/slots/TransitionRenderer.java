// The composable TransitionInvoker calls as TransitionRenderer.render (its restart lambda, registered here): a row of the
// leading content, the placement and the trailing content (SlotComposables.TransitionRow).
package unnamed.slots;

import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeContent;
import unnamed.Composer;
import unnamed.SuspendFunction2;
import unnamed.TransitionInvoker;

public final class TransitionRenderer {
    private TransitionRenderer() {
    }

    public static void render(TransitionConfig config, Frame frame, Function0 onClick, float threshold, boolean animated, boolean clipped, SuspendFunction2 leading, SuspendFunction2 trailing, Brush brush, long durationMillis, long delayMillis, float fraction, ComposeContent placement, Composer composer, int changed) {
        androidx.compose.runtime.Composer c = ScreenHosts.start(composer, -588412183);
        SlotComposablesKt.TransitionRow(config, frame, onClick, animated, clipped, leading, trailing, brush, fraction, placement, c, 0);
        ScreenHosts.end(c, new TransitionInvoker(config, frame, onClick, threshold, animated, clipped, leading, trailing, brush, durationMillis, delayMillis, fraction, placement, changed));
    }
}
