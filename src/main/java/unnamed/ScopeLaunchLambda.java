/*
 * No-argument callback that launches a LaunchAction on the captured scope for the captured
 * Animatable and target; switchIndex only chooses the last LaunchAction argument, 1, 3 or 5.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import unnamed.slots.LaunchAction;
import unnamed.slots.TargetHolder;

public final class ScopeLaunchLambda implements Function0 {
    public final /* synthetic */ int switchIndex;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ Animatable owner;
    public final /* synthetic */ TargetHolder target;

    public /* synthetic */ ScopeLaunchLambda(CoroutineScope coroutineScope, Animatable animatable, TargetHolder targetHolder, int i) {
        this.switchIndex = i;
        this.scope = coroutineScope;
        this.owner = animatable;
        this.target = targetHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        TargetHolder targetHolder = this.target;
        Animatable animatable = this.owner;
        CoroutineScope coroutineScope = this.scope;
        // The fields are copied to locals once, and every branch uses the same three.
        switch (i) {
            case 0:
                // Index 0 builds the action with 1; the other branches differ only in this number.
                LaunchAction launchAction = new LaunchAction(animatable, targetHolder, null, 1);
                // Launch returns at once, so Unit comes back before the coroutine has run.
                CoroutineLauncher.launch(coroutineScope, null, null, launchAction, 3);
                return unit;
            case 1:
                LaunchAction launchAction2 = new LaunchAction(animatable, targetHolder, null, 3);
                CoroutineLauncher.launch(coroutineScope, null, null, launchAction2, 3);
                return unit;
            // Every index other than 0 and 1 uses 5.
            default:
                LaunchAction launchAction3 = new LaunchAction(animatable, targetHolder, null, 5);
                CoroutineLauncher.launch(coroutineScope, null, null, launchAction3, 3);
                return unit;
        }
    }
}
