package unnamed;

import android.content.Context;

/**
 * Starts one track switch per transition. The guard resets when the transition settles.
 */
public final class PlaybackSwitchCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final Context $appContext;
    public final Callbacks $callbacks;
    public final Controller $controller;
    public final StateCell $hasStarted;
    public final StateCell $job;
    public final PlayerHolder $playerHolder;
    public final boolean $skipTransition;
    public final PlaybackState $state;
    public final TaskScope $this_coroutineScope;
    public final StateCell $trackIndex;

    public PlaybackSwitchCoroutine( PlaybackState playbackState, boolean z, PlayerHolder playerHolder, TaskScope coroutineScope, StateCell mutableState, StateCell mutableState2, StateCell mutableState3, Callbacks callbacks, Context context, Controller controller, ContinuationHandle continuation) {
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
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Carries all captured state into a fresh instance bound to the new continuation.
        return new PlaybackSwitchCoroutine(this.$state, this.$skipTransition, this.$playerHolder, this.$this_coroutineScope, this.$hasStarted, this.$trackIndex, this.$job, this.$callbacks, this.$appContext, this.$controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackSwitchCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        Transition transition = this.$state.getTransition();
        boolean hasStarted = ((Boolean) this.$hasStarted.getValue()).booleanValue();
        // Runs only on the first StartToEnd or EndToStart seen since the last Settled.
        // skipTransition suppresses the switch entirely.
        if (!hasStarted && !this.$skipTransition && (transition == Transition.StartToEnd || transition == Transition.EndToStart)) {
            // Set before the work, so later runs during the same transition skip this block and do
            // not remove a second item.
            this.$hasStarted.setValue(Boolean.TRUE);
            PlayerHolder playerHolder = this.$playerHolder;
            ((PlayerBase) playerHolder.getPlayer()).removeMediaItem(((TrackInfo2) this.$trackIndex.getValue()).index);
            StateCell mutableState = this.$job;
            // Cancels the previous job before launching its replacement, so this cell holds at
            // most one live task.
            CancellableTask job = (CancellableTask) mutableState.getValue();
            if (job != null) {
                job.cancel(null);
            }
            CancellableTask launchedJob = CoroutineLauncher.launch(this.$this_coroutineScope, null, null, new SuspendTask2(this.$callbacks, this.$appContext, playerHolder, this.$controller, this.$trackIndex, null, 15), 3);
            mutableState.setValue(launchedJob);
        }
        // Settled clears the guard so that the next transition can trigger another switch.
        if (transition == Transition.Settled) {
            this.$hasStarted.setValue(Boolean.FALSE);
        }
        return UnitValue.INSTANCE;
    }
}
