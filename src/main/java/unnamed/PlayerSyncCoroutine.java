/*
 * Coroutine body that applies a captured playWhenReady flag to an ExoPlayer. Kind 0 writes the
 * flag only when the player's current value differs, while any other kind writes it every time.
 * create builds a fresh instance with the same player and flag for a new continuation, and invoke
 * runs that instance's body once.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PlayerSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final boolean $playWhenReady;
    public final ExoPlayer $snapshot;

    public PlayerSyncCoroutine(ExoPlayer exoPlayer, boolean playWhenReady, Continuation continuation, int kind) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.kind = kind;
        this.$snapshot = exoPlayer;
        this.$playWhenReady = playWhenReady;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int kind = this.kind;
        boolean playWhenReady = this.$playWhenReady;
        ExoPlayer exoPlayer = this.$snapshot;
        // Any kind other than 0 is copied as 1, which behaves the same as every other nonzero
        // kind.
        switch (kind) {
            case 0:
                return new PlayerSyncCoroutine(exoPlayer, playWhenReady, continuation, 0);
            default:
                return new PlayerSyncCoroutine(exoPlayer, playWhenReady, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (this.kind) {
            case 0:
                PlayerSyncCoroutine playerSyncCoroutine = (PlayerSyncCoroutine) create(coroutineScope, completion);
                // The body never suspends, so its return value is not checked for suspension and
                // Unit is returned directly.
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
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure(result);
                ExoPlayer player = exoPlayer;
                // only touch the player when the flag actually changes
                if (player.getPlayWhenReady() != playWhenReady) {
                    player.setPlayWhenReady(playWhenReady);
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                exoPlayer.setPlayWhenReady(playWhenReady);
                return Unit.INSTANCE;
        }
    }
}
