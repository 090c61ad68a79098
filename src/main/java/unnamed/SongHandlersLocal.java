// The ui's CompositionLocals that the home content reads: the haptic feedback (a song's long click) and the density.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class SongHandlersLocal {
    public static final ProvidableCompositionLocal companion = CompositionLocalsKt.getLocalHapticFeedback();
    public static final ProvidableCompositionLocal density = CompositionLocalsKt.getLocalDensity();

    private SongHandlersLocal() {
    }
}
