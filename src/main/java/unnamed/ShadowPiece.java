// One piece of a shape's compat shadow: draws its strip with the given shadow paint and radius.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class ShadowPiece {
    public abstract void draw(Matrix matrix, ShadowPaint shadowPaint, int radius, Canvas canvas);
}
