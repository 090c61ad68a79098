package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Coroutine body that pushes playWhenReady to the player. Kind 0 sets it only when it differs;
 * every other kind sets it unconditionally.
 */
public final class PlayerSyncCoroutine extends nm8 implements d93 {
    public final int kind;
    public final boolean $playWhenReady;
    public final ExoPlayer $snapshot;

    public PlayerSyncCoroutine(ExoPlayer exoPlayer, boolean playWhenReady, dm1 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$snapshot = exoPlayer;
        this.$playWhenReady = playWhenReady;
    }

    @Override
    public final dm1 create(Object value, dm1 continuation) {
        int kind = this.kind;
        boolean playWhenReady = this.$playWhenReady;
        ExoPlayer exoPlayer = this.$snapshot;
        switch (kind) {
            case 0:
                return new PlayerSyncCoroutine(exoPlayer, playWhenReady, continuation, 0);
            default:
                return new PlayerSyncCoroutine(exoPlayer, playWhenReady, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        dd9 unit = dd9.a;
        xn1 coroutineScope = (xn1) scope;
        dm1 completion = (dm1) continuation;
        switch (this.kind) {
            case 0:
                // Each call runs a fresh copy to completion. The body never suspends, so unit is
                // always returned.
                PlayerSyncCoroutine playerSyncCoroutine = (PlayerSyncCoroutine) create(coroutineScope, completion);
                playerSyncCoroutine.invokeSuspend(unit);
                return unit;
            default:
                ((PlayerSyncCoroutine) create(coroutineScope, completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        boolean playWhenReady = this.$playWhenReady;
        ExoPlayer exoPlayer = this.$snapshot;
        switch (kind) {
            case 0:
                b62.H(result);
                fs2 player = (fs2) exoPlayer;
                // only touch the player when the flag actually changes
                if (player.l() != playWhenReady) {
                    player.F(playWhenReady);
                }
                return dd9.a;
            default:
                b62.H(result);
                ((fs2) exoPlayer).F(playWhenReady);
                return dd9.a;
        }
    }
}
