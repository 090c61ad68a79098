package unnamed;

import androidx.window.layout.DisplayFeature;
import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;
import androidx.window.sidecar.SidecarProvider;
import com.music.vivi.App;
import java.util.Collections;
import java.util.List;

/**
 * One sidecar display feature through the window library's SidecarAdapter, in the posture the
 * device's sidecar reports: a fold or hinge becomes a FoldingFeature, and a feature the adapter
 * drops (bad type or bounds, a closed or unknown posture) null.
 */
public final class SidecarFeatureMapper {
    public static DisplayFeature map(SidecarDisplayFeature feature) {
        List<DisplayFeature> features = new SidecarAdapter().translate(
                Collections.singletonList(feature), SidecarProvider.getSidecarImpl(App.context).getDeviceState());
        return features.isEmpty() ? null : features.get(0);
    }
}
