/*
 * Coroutine body that turns a swipe-to-dismiss gesture into removing a track. When the swipe state
 * reaches either dismissed side, it removes the media item at the tracked index, cancels any
 * earlier follow-up job and launches a new SuspendTask2, storing its Job. The hasStarted state
 * acts as a latch so one swipe triggers once, and reaching Settled re-arms it. create copies the
 * captured state into a fresh instance, and invoke creates one and runs it at once.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Timeline;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PlaybackSwitchCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final Context $appContext;
    public final SnackbarHostState $callbacks;
    public final List $controller;
    /**
     * Latch shared across runs: set when a dismiss fires and cleared only on Settled.
     */
    public final MutableState $hasStarted;
    /**
     * The most recently launched follow-up job, kept so that the next dismiss can cancel it.
     */
    public final MutableState $job;
    public final PlayerHolder $playerHolder;
    public final boolean $skipTransition;
    public final SwipeToDismissBoxState $state;
    public final CoroutineScope $this_coroutineScope;
    public final MutableState $trackIndex;

    public PlaybackSwitchCoroutine( SwipeToDismissBoxState playbackState, boolean z, PlayerHolder playerHolder, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, SnackbarHostState callbacks, Context context, List controller, Continuation continuation) {
        super(2, continuation);
        this.$state = playbackState;
        this.$skipTransition = z;
        this.$playerHolder = playerHolder;
        this.$this_coroutineScope = coroutineScope;
        this.$hasStarted = mutableState;
        this.$trackIndex = mutableState2;
        this.$job = mutableState3;
        this.$callbacks = callbacks;
        this.$appContext = context;
        this.$controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument obj is ignored; only the captured fields and the new continuation
        // are passed on.
        return new PlaybackSwitchCoroutine(this.$state, this.$skipTransition, this.$playerHolder, this.$this_coroutineScope, this.$hasStarted, this.$trackIndex, this.$job, this.$callbacks, this.$appContext, this.$controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackSwitchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value carries a failure instead of a normal result.
        ResultFailure.throwOnFailure(obj);
        SwipeToDismissBoxValue transition = this.$state.getCurrentValue();
        boolean hasStarted = ((Boolean) this.$hasStarted.getValue()).booleanValue();
        // Example: with hasStarted false and skipTransition false, EndToStart enters this branch;
        // a later run still at EndToStart sees hasStarted true and does nothing.
        if (!hasStarted && !this.$skipTransition && (transition == SwipeToDismissBoxValue.StartToEnd || transition == SwipeToDismissBoxValue.EndToStart)) {
            this.$hasStarted.setValue(Boolean.TRUE);
            PlayerHolder playerHolder = this.$playerHolder;
            // The playlist position to remove is read from the window's firstPeriodIndex.
            playerHolder.player.removeMediaItem(((Timeline.Window) this.$trackIndex.getValue()).firstPeriodIndex);
            MutableState mutableState = this.$job;
            Job job = (Job) mutableState.getValue();
            // The earlier follow-up job is cancelled before its replacement is launched and
            // stored.
            if (job != null) {
                job.cancel(null);
            }
            Job launchedJob = CoroutineLauncher.launch(this.$this_coroutineScope, null, null, new SuspendTask2(this.$callbacks, this.$appContext, playerHolder, this.$controller, this.$trackIndex, null, 15), 3);
            mutableState.setValue(launchedJob);
        }
        // Settled re-arms the latch, so the next swipe can remove another item.
        if (transition == SwipeToDismissBoxValue.Settled) {
            this.$hasStarted.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
