// material3's default shapes.
package unnamed;

import androidx.compose.material3.ShapeDefaults;
import androidx.compose.ui.graphics.Shape;

public final class RoundedShapes {
    public static final Shape small = ShapeDefaults.INSTANCE.getSmall();

    private RoundedShapes() {
    }
}
