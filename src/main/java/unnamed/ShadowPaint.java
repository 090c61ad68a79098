// Paint and colours of a compat shadow: the gradient goes start, mid, end colour at the shared positions.
package unnamed;

import android.graphics.Paint;

public final class ShadowPaint {
    public static final int[] colors = new int[3];
    public static final float[] positions = {0f, 0.5f, 1f};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowPaint(int color) {
        paint.setStyle(Paint.Style.FILL);
        startColor = (color & 0x00ffffff) | 0x44000000;
        midColor = (color & 0x00ffffff) | 0x14000000;
        endColor = color & 0x00ffffff;
    }
}
