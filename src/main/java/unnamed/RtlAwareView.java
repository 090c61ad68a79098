package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Exposes layout direction both as a flag and as a LayoutDirection value.
 */
public interface RtlAwareView extends IntrinsicMeasureScope {
    boolean isRtl();

    LayoutDirection getLayoutDirection();
}
