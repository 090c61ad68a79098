/*
 * One-argument function whose job depends on kind, covering many small unrelated tasks. They
 * include closing a client handle, disposing an active session host, building OkHttp config and
 * engine objects, driving attached layout configs, and rebuilding bounds and spacing from saved
 * lists. Another kind reads composition locals into a ContentSource. Each kind casts the argument
 * to the type it expects, and several throw the exception FloatMath.createException builds from
 * the argument. Kind 28 and kinds without a case return Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;

import java.util.List;

public final class ComposeDispatcher implements Function1 {
    public final int kind;

    public ComposeDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Object contentSource;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 closes the scope's handle when one is set, and a null handle is a no-op.
                Handle handle = ((ClientScope) arg).handle;
                if (handle != null) {
                    ((ClosableHandle) handle).close();
                }
                return unit;
            case 1:
                SessionHandle sessionHandle = (SessionHandle) arg;
                // Kind 1 disposes the host only while the session is active, and an inactive
                // session is left alone.
                if (sessionHandle.isActive()) {
                    sessionHandle.host.dispose();
                }
                return unit;
            case 2:
                // Kinds 2 and 3 never return normally and throw the exception built from the
                // argument.
                throw FloatMath.createException(arg);
            case 3:
                throw FloatMath.createException(arg);
            case 4:
                // Kinds 4 and 5 delegate to the OkHttp engine helpers, one for a client config and
                // one for an engine config.
                return OkHttpConfig.a((ClientConfig) arg);
            case 5:
                return OkHttpEngine.z((EngineConfig) arg);
            case 10:
                ((Flag) arg).enabled = true;
                return unit;
            case 11:
                // Kind 11 rebuilds Bounds from a list whose element 0 is the minimum and element 1
                // the maximum. Each may be any Number and is narrowed to int, so [2, 8.9] gives
                // min 2 and max 8.
                List list = (List) arg;
                Bounds bounds = new Bounds();
                int intValue = ((Number) list.get(0)).intValue();
                bounds.min.set(intValue);
                int intValue2 = ((Number) list.get(1)).intValue();
                bounds.max.set(intValue2);
                return bounds;
            case 12:
                // Kind 12 reads the context, density and size holder from the composition locals.
                // Without a size holder it returns null instead of a ContentSource.
                ComposeScope composeScope = (ComposeScope) arg;
                KeyHolder keyHolder = AndroidCompositionLocals_androidKt.b;
                Context context = (Context) ColorSpaceAdapter.get(composeScope, keyHolder);
                Density density = (Density) ColorSpaceAdapter.get(composeScope, DensityLocals.DENSITY);
                Object resultHost2 = ColorSpaceAdapter.get(composeScope, SizeLocals.SIZE);
                if (resultHost2 != null) {
                    ResultHost resultHost3 = (ResultHost) resultHost2;
                    long j = resultHost3.size;
                    Shape shape = resultHost3.shape;
                    contentSource = new ContentSource(context, density, j, shape);
                } else {
                    contentSource = null;
                }
                return contentSource;
            case 13:
                // Kinds 13 to 19 act only on an attached MeasureConfig and leave a detached one
                // untouched. 13 updates, 14 relays out, 15 invalidates, 16 and 17 clear the dirty
                // flag, and 18 and 19 set it not visible.
                MeasureConfig measureConfig = (MeasureConfig) arg;
                if (measureConfig.isAttached()) {
                    MeasureConfig.update$default(measureConfig, false, 7);
                }
                return unit;
            case 14:
                MeasureConfig measureConfig2 = (MeasureConfig) arg;
                if (measureConfig2.isAttached()) {
                    MeasureConfig.relayout$default(measureConfig2, false, 7);
                }
                return unit;
            case 15:
                MeasureConfig measureConfig3 = (MeasureConfig) arg;
                if (measureConfig3.isAttached()) {
                    measureConfig3.invalidate();
                }
                return unit;
            case 16:
                MeasureConfig measureConfig4 = (MeasureConfig) arg;
                if (measureConfig4.isAttached()) {
                    measureConfig4.setDirty(false);
                }
                return unit;
            case 17:
                MeasureConfig measureConfig5 = (MeasureConfig) arg;
                if (measureConfig5.isAttached()) {
                    measureConfig5.setDirty(false);
                }
                return unit;
            case 18:
                MeasureConfig measureConfig6 = (MeasureConfig) arg;
                if (measureConfig6.isAttached()) {
                    measureConfig6.setVisible(false);
                }
                return unit;
            case 19:
                MeasureConfig measureConfig7 = (MeasureConfig) arg;
                if (measureConfig7.isAttached()) {
                    measureConfig7.setVisible(false);
                }
                return unit;
            case 20:
                // Kind 20 returns true while the scope is not done.
                return Boolean.valueOf(!((ScopeState) arg).isDone());
            case 21:
                // Kinds 21 to 24 also always throw.
                throw FloatMath.createException(arg);
            case 22:
                throw FloatMath.createException(arg);
            case 23:
                throw FloatMath.createException(arg);
            case 24:
                throw FloatMath.createException(arg);
            case 25:
                // Kind 25 passes a Float through unchanged and fails with ClassCastException for
                // any other type.
                return (Float) arg;
            case 26:
                // Kind 26 rebuilds ItemSpacing from a five-element list. Indexes 0 and 2 are
                // Integers, 1 is a Float, 3 is the spacing mode and 4 is the mode's Float value.
                // Mode 1 gives proportional spacing, modes 2 and 3 give fixed spacing in dp that
                // must not be negative, and any other mode leaves spacing null.
                List list2 = (List) arg;
                int intValue3 = ((Integer) list2.get(3)).intValue();
                Spacing spacing = null;
                if (intValue3 == 1) {
                    spacing = new ProportionalSpacing(((Float) list2.get(4)).floatValue());
                } else if (intValue3 == 2) {
                    float offset2 = ((Float) list2.get(4)).floatValue();
                    // A negative offset such as -1 is reported through Checks.illegalArgument. If
                    // that call returns, this kind yields null instead of an ItemSpacing.
                    if (DpMath.compare(offset2, 0.0f) < 0) {
                        Checks.illegalArgument("Offset must larger than or equal to 0 dp.");
                        return null;
                    }
                    spacing = new FixedSpacing(offset2, 2, 1);
                } else if (intValue3 == 3) {
                    float offset3 = ((Float) list2.get(4)).floatValue();
                    if (DpMath.compare(offset3, 0.0f) < 0) {
                        Checks.illegalArgument("Offset must larger than or equal to 0 dp.");
                        return null;
                    }
                    spacing = new FixedSpacing(offset3, 3, 0);
                }
                return new ItemSpacing(((Integer) list2.get(0)).intValue(), ((Float) list2.get(1)).floatValue(), ((Integer) list2.get(2)).intValue(), spacing);
            case 28:
                // Kind 28 does nothing and returns Unit.
                return unit;
        }
        return unit;
    }
}
