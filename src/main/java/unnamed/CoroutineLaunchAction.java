package unnamed;

/**
 * Each call launches a new PlayerTask in scope without waiting for it. Kind 0 picks task variant
 * 0, and every other kind picks variant 1.
 */
public final class CoroutineLaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final PlayerRef player;

    public CoroutineLaunchAction(CoroutineScope object, PlayerRef playerRef, int kind) {
        this.kind = kind;
        this.scope = object;
        this.player = playerRef;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PlayerRef playerRef = this.player;
        CoroutineScope scope = this.scope;
        switch (kind) {
            case 0: {
                Effects.launch(scope, null, null, new PlayerTask(playerRef, null, 0), 3);
                return unit;
            }
            default: {
                Effects.launch(scope, null, null, new PlayerTask(playerRef, null, 1), 3);
                return unit;
            }
        }
    }
}
