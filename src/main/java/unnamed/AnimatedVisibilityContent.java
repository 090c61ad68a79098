/*
 * Three-argument modifier transform that chains an enter/exit animation modifier onto the incoming
 * modifier. The animation is driven by the scope's transition and the stored enter and exit
 * transitions, and the work runs inside one replace group.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class AnimatedVisibilityContent extends Lambda implements Function3 {
    public final AnimatedVisibilityScope transition;
    public final EnterTransition state;
    public final ExitTransition enterExit;

    public AnimatedVisibilityContent(AnimatedVisibilityScope transition, EnterTransition state, ExitTransition enterExit) {
        super(3);
        this.transition = transition;
        this.state = state;
        this.enterExit = enterExit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        composer.startReplaceGroup(1840112047);
        // The created modifier, labelled animateEnterExit, is appended with then, so it comes
        // after the caller's modifiers.
        Modifier result = modifier.then(EnterExitTransitionKt.createModifier(this.transition.getTransition(), this.state, this.enterExit, null, "animateEnterExit", composer, 0, 4));
        // Closes the group opened above; both calls must run on every invocation to keep the
        // composer's groups balanced.
        composer.endReplaceGroup();
        return result;
    }
}
