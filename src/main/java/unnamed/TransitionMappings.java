// The branch DeleteIconLambda takes for a swipe direction: 1 for Settled (no swipe), 0 for the others.
package unnamed;

import androidx.compose.material3.SwipeToDismissBoxValue;

public final class TransitionMappings {
    public static final int[] $SwitchMap$unnamed$Transition = new int[SwipeToDismissBoxValue.values().length];

    static {
        $SwitchMap$unnamed$Transition[SwipeToDismissBoxValue.Settled.ordinal()] = 1;
    }
}
