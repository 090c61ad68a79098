/*
 * Holds the state of a controller: an edit buffer seeded with empty text, observable values made
 * by ComposerHelper.stateOf, three callbacks bound to this object, and a job. Readers use the
 * getters, which unwrap the observable values. The offset setters wrap a packed long in a
 * PackedRange before storing it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PlayerState {
    /**
     * Reassignable after construction, unlike the final state holders below.
     */
    public InputSession gestureSession;
    public Sink activeTracker;
    public HostDelegate host;
    public AnnotatedText coroutineScope;
    public final RecomposeHandle layoutParams;
    public final ValueProcessor velocityTracker;
    public final MutableValue value;
    public final MutableValue scale;
    public final MutableValue modeState;
    public final MutableValue hasPending;
    public final MutableValue isDragging;
    public final MutableValue isFlinging;
    public final MutableValue isSettling;
    public final MutableValue isPressed;
    public final MutableValue isAttached;
    public final MutableValue isPinned;
    public final MutableValue isLocked;
    public final StateCallback cancelListener;
    public final StateCallback startListener;
    public final StateCallback endListener;
    public final DecayHelper decayHelper;
    public Function1 snapPolicy;
    public final MutableValue currentOffset;
    public final MutableValue targetOffset;
    public boolean initialized;
    public final ControllerHandle density;
    public final JobHandle dispatcherJob;
    public long lastTimestamp;

    /**
     * The host is replaceable later, while the recompose and controller handles stay fixed for the
     * state's lifetime.
     */
    public PlayerState(HostDelegate hostDelegate, RecomposeHandle recomposeHandle, ControllerHandle controllerHandle) {
        this.host = hostDelegate;
        this.layoutParams = recomposeHandle;
        this.density = controllerHandle;
        // The processor's value and buffer both start from empty text and the empty range, and the
        // buffer shares the initial value's selection.
        ValueProcessor processor = new ValueProcessor(12, false);
        AnnotatedText text;
        long range;
        // The empty range is captured in range so that currentOffset and targetOffset start from
        // the same value.
        EditValue editValue = new EditValue(text = TextDefaults.EMPTY, range = PackedRange.EMPTY, null);
        processor.value = editValue;
        processor.buffer = new EditBuffer(text, editValue.selection);
        this.velocityTracker = processor;
        Boolean bl = Boolean.FALSE;
        this.value = ComposerHelper.stateOf(bl);
        this.scale = ComposerHelper.stateOf(0.0f);
        this.modeState = ComposerHelper.stateOf(null);
        this.hasPending = ComposerHelper.stateOf(HandleMode.None);
        this.isDragging = ComposerHelper.stateOf(bl);
        this.isFlinging = ComposerHelper.stateOf(bl);
        this.isSettling = ComposerHelper.stateOf(bl);
        this.isPressed = ComposerHelper.stateOf(bl);
        this.initialized = true;
        // isAttached is the only flag that starts true; every other boolean holder starts false.
        this.isAttached = ComposerHelper.stateOf(Boolean.TRUE);
        // The decay helper is built from the same controller handle kept in density.
        this.decayHelper = new DecayHelper(controllerHandle);
        this.isPinned = ComposerHelper.stateOf(bl);
        this.isLocked = ComposerHelper.stateOf(bl);
        // snapPolicy is a plain field rather than an observable holder, so replacing it does not
        // notify observers.
        this.snapPolicy = new ConfigLambda(29);
        // Each callback gets this state, and the variant numbers 1, 2 and 3 tell them apart.
        this.startListener = new StateCallback(this, 1);
        this.endListener = new StateCallback(this, 2);
        this.cancelListener = new StateCallback(this, 3);
        this.dispatcherJob = CoroutineScopes.newJob();
        // lastTimestamp starts at the unspecified marker until a time is recorded.
        this.lastTimestamp = PackedColor.UNSPECIFIED;
        this.currentOffset = ComposerHelper.stateOf(new PackedRange(range));
        this.targetOffset = ComposerHelper.stateOf(new PackedRange(range));
    }

    public final HandleMode getMode() {
        // hasPending holds the HandleMode, which starts as None.
        return (HandleMode)this.hasPending.getValue();
    }

    public final boolean isEnabled() {
        // Reads the value holder, which starts false.
        return (Boolean)this.value.getValue();
    }

    public final Sink getActiveTracker() {
        // An inactive tracker reads as null but stays in the field, so activeTracker must be
        // checked for activity before it is trusted directly.
        Sink sink = this.activeTracker;
        if (sink != null) {
            sink = sink.isActive() ? sink : null;
        } else {
            sink = null;
        }
        return sink;
    }

    public final SnapGrid getTarget() {
        // modeState starts null, so getTarget returns null until a SnapGrid is stored.
        return (SnapGrid)this.modeState.getValue();
    }

    public final void setTargetOffset(long l) {
        // Each call stores a new PackedRange wrapping the raw packed long.
        PackedRange packedRange = new PackedRange(l);
        this.targetOffset.setValue(packedRange);
    }

    public final void setCurrentOffset(long l) {
        PackedRange packedRange = new PackedRange(l);
        this.currentOffset.setValue(packedRange);
    }
}
