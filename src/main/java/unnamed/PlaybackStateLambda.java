/*
 * One-argument function whose invoke runs the branch chosen by mode, reading the four captured
 * objects with casts that differ per branch. The first constructor fixes mode 1 and puts its
 * arguments in the slots that branch reads. The second stores them in order for any mode, so
 * callers must pass the types that mode casts to, or invoke fails with ClassCastException. Modes 1
 * and 2 return Unit, mode 0 returns a StateCollector, and the other modes return a colour value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

// The modes: 1, a lyric line's tap on the lyrics page (the line's time sought); 0, a DisposableEffect's StateCollector; 2, a
// graphicsLayer block over a LayerController's alpha, scale and colour overrides; 3 (the default branch), the colour picked
// by a ColorSource. No file of the first commit builds modes 0, 2 and 3 (LayerOverrides.kt, ColorSources.kt hold their types).

public final class PlaybackStateLambda extends Lambda implements Function1 {
    public final Object $tmp0;
    public final Object $tmp1;
    public final Object $tmp2;
    public final Object $tmp3;
    public final int mode;

    /**
     * Parameters are stored out of order: the coroutine scope goes to $tmp3 and the second holder
     * to $tmp2, matching the slots mode 1 reads.
     */
    public PlaybackStateLambda(Function1 callback, StateHolder stateHolder, CoroutineScope coroutineScope, StateHolder stateHolder2) {
        super(1);
        this.mode = 1;
        $tmp0 = callback;
        $tmp1 = stateHolder;
        $tmp3 = coroutineScope;
        $tmp2 = stateHolder2;
    }

    public PlaybackStateLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(1);
        this.mode = i;
        $tmp0 = obj;
        $tmp1 = obj2;
        $tmp2 = obj3;
        $tmp3 = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        TimeValue color = null;
        switch (this.mode) {
            case 0:
                EffectScope effectScope = (EffectScope) obj;
                // getClass() throws NullPointerException when effectScope is null; the scope is
                // not otherwise used.
                effectScope.getClass();
                Function0 action = (Function0) $tmp0;
                StateHolder stateHolder = (StateHolder) $tmp1;
                StateHolder stateHolder2 = (StateHolder) $tmp2;
                CoroutineScope scope = (CoroutineScope) $tmp3;
                return new StateCollector(action, stateHolder, stateHolder2, scope, 0);
            case 1:
                long time = ((Timestamp) obj).value;
                StateHolder stateHolder3 = (StateHolder) $tmp1;
                Boolean bool = Boolean.TRUE;
                // The first holder turns true before the animation is replaced and before the
                // callback runs.
                stateHolder3.setValue(bool);
                StateHolder stateHolder4 = (StateHolder) $tmp2;
                // One new AnimationState is given both to the coroutine launched on the captured
                // scope and to the second holder, so the holder refers to the animation just
                // launched; the callback then gets a fresh Timestamp with the same time.
                AnimationState animation = new AnimationState();
                CoroutineLauncher.launch((CoroutineScope) $tmp3, null, null, new SuspendContinuation4(animation, null, 1), 3);
                stateHolder4.setValue(animation);
                ((Function1) $tmp0).invoke(new Timestamp(time));
                return Unit.INSTANCE;
            case 2:
                FloatSetterScope layerScope = (FloatSetterScope) obj;
                LayerController controller = (LayerController) $tmp0;
                ReadableState alphaState = (ReadableState) $tmp1;
                float f = 1.0f;
                // A missing state counts as 1. Alpha is the state's value times the override alpha
                // when the controller is active and the alpha override is on: 0.5 times 0.8 gives
                // 0.4, and with the override off it stays 0.5.
                float floatValue = alphaState != null ? ((Number) alphaState.getValue()).floatValue() : 1.0f;
                LayerOverrides overrides = controller.overrides;
                float f2 = floatValue * ((controller.isActive() && ((Boolean) overrides.alphaEnabled.getValue()).booleanValue()) ? overrides.alpha.getFloatValue() : 1.0f);
                // The controller records applied values only while active; an inactive controller
                // keeps its last recorded alpha, scale and colour.
                if (controller.isActive()) {
                    controller.alpha = f2;
                }
                layerScope.setAlpha(f2);
                ReadableState scaleState = (ReadableState) $tmp2;
                float floatValue2 = scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0f;
                boolean scaleOverridden = controller.isActive() && ((Boolean) overrides.scaleEnabled.getValue()).booleanValue();
                float f3 = scaleOverridden ? overrides.scale.getFloatValue() : 1.0f;
                float f4 = floatValue2 * f3;
                if (controller.isActive()) {
                    controller.scale = f4;
                    // scaleOverride keeps the override factor alone, or 1 when the override is
                    // off, while scale keeps the product.
                    controller.scaleOverride = scaleOverridden ? overrides.scale.getFloatValue() : f;
                    if (scaleOverridden) {
                        // The tracker is created the first time a scale override applies and is
                        // then updated with the applied scale and the converted size of the
                        // controller's source.
                        if (controller.tracker == null) {
                            controller.tracker = new ScaleTracker(false);
                        }
                        ScaleTracker tracker = controller.tracker;
                        if (tracker != null) {
                            ProviderKey key = LayerDefaults.KEY;
                            tracker.update(f4, Units.convert(Sizes.of(controller.source)));
                        }
                    }
                }
                layerScope.setScaleX(f4);
                layerScope.setScaleY(f4);
                ReadableState colorState = (ReadableState) $tmp3;
                // Without a colour state the colour is UNSPECIFIED; an active colour override
                // replaces whatever the state held.
                long j3 = colorState != null ? ((TimeValue) colorState.getValue()).value : TimeValue.UNSPECIFIED;
                if (controller.isActive() && ((Boolean) overrides.colorEnabled.getValue()).booleanValue()) {
                    j3 = ((TimeValue) overrides.color.getValue()).value;
                }
                if (controller.isActive()) {
                    controller.color = j3;
                }
                layerScope.setColor(j3);
                return Unit.INSTANCE;
            default:
                ColorSource colorSource = (ColorSource) obj;
                DefaultSource fallback = (DefaultSource) $tmp2;
                // Ordinal 0 prefers the override source's entry and falls back to the default
                // source's entry; ordinal 1 uses the captured $tmp0 colour; ordinal 2 uses the
                // default entry, or else the controller's recorded colour.
                int ordinal = colorSource.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal is reported through Errors.unreachable, and null
                            // is returned if that call returns.
                            Errors.unreachable();
                            return color;
                        }
                        ColorEntry entry = fallback.state.entry;
                        color = new TimeValue(entry != null ? entry.color : ((LayerController) $tmp3).color);
                    } else {
                        color = (TimeValue) $tmp0;
                    }
                } else {
                    ColorEntry entry2 = ((OverrideSource) $tmp1).state.entry;
                    if (entry2 != null) {
                        color = new TimeValue(entry2.color);
                    } else {
                        ColorEntry entry3 = fallback.state.entry;
                        if (entry3 != null) {
                            color = new TimeValue(entry3.color);
                        }
                    }
                }
                // A null colour, such as ordinal 0 with neither entry set, yields UNSPECIFIED.
                return new TimeValue(color != null ? color.value : TimeValue.UNSPECIFIED);
        }
    }
}
