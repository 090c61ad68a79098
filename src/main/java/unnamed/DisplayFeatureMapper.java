/*
 * Adapts SidecarFeatureMapper.map to a one-argument Kotlin function, casting each argument to
 * SidecarDisplayFeature.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;
import kotlin.jvm.functions.Function1;

public final class DisplayFeatureMapper implements Function1 {
    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        return SidecarFeatureMapper.map((SidecarDisplayFeature) obj);
    }
}
