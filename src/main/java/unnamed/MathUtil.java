package unnamed;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** Carousel math: a value's place in an input range carried to an output range. */
public final class MathUtil {
    /** outputMin at or below inputMin, outputMax at or above inputMax, linear between. */
    public static float interpolate(float outputMin, float outputMax, float inputMin, float inputMax, float value) {
        if (value <= inputMin) {
            return outputMin;
        }
        if (value >= inputMax) {
            return outputMax;
        }
        return outputMin + (outputMax - outputMin) * ((value - inputMin) / (inputMax - inputMin));
    }

    /** The home page's snackbar host (its Callbacks' host) laid out by modifier; ComposableLambda2 10 runs it again when its scope recomposes. */
    public static void bindContent(Callbacks callbacks, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1420611870);
        SnackbarHostKt.SnackbarHost(callbacks.snackbar, modifier, null, composer, 0, 4);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ComposableLambda2(callbacks, modifier, 10));
        }
    }
}
