/*
 * Zero-argument callback that, when invoked, launches a PlayerTask for the stored player on the
 * stored coroutine scope and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLaunchAction implements Function0 {
    /**
     * Selects the task mode: 0 launches PlayerTask mode 0, and any other value launches mode 1.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final PlayerHolder player;

    public CoroutineLaunchAction(CoroutineScope object, PlayerHolder playerRef, int kind) {
        this.kind = kind;
        this.scope = object;
        this.player = playerRef;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PlayerHolder playerRef = this.player;
        CoroutineScope scope = this.scope;
        switch (kind) {
            case 0: {
                CoroutineLauncher.launch(scope, null, null, new PlayerTask(playerRef, null, 0), 3);
                return unit;
            }
            default: {
                // Every kind other than 0 lands here, so unknown kinds behave as kind 1.
                CoroutineLauncher.launch(scope, null, null, new PlayerTask(playerRef, null, 1), 3);
                return unit;
            }
        }
    }
}
