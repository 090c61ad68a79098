package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SizeTransform;
import androidx.compose.animation.core.Transition;
import androidx.compose.ui.Alignment;
import org.junit.Test;

/** AnimatedContent's transition scope (CachedSourceHolder) over a real Transition. */
public class ComposePiecesR5Test {
    @Test
    public void contentScopeFollowsTheTransitionsSegmentAndSetsTheSizeTransform() {
        Transition<Object> transition = new Transition<>((Object) "home", "content");
        CachedSourceHolder scope = new CachedSourceHolder(transition, Alignment.Companion.getTopStart());
        transition.seek("home", "search", 0L);
        assertEquals("home", scope.getInitialState());
        assertEquals("search", scope.getTargetState());
        SizeTransform sizeTransform = androidx.compose.animation.AnimatedContentKt.SizeTransform(false, (initial, target) -> null);
        ContentTransform transform = new ContentTransform(EnterTransition.Companion.getNone(), ExitTransition.Companion.getNone(), 0f, null);
        assertSame(sizeTransform, scope.using(transform, sizeTransform).getSizeTransform());
    }
}
