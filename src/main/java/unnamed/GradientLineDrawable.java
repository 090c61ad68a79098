/*
 * Draws one shadow strip from (startX, startY) to the shadow source point. A rectangle as long as
 * that segment and radius thick is rotated onto it and filled with a three-colour gradient across
 * its thickness.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientLineDrawable extends ShadowPiece {
    public final ShadowSource shadowSource;
    public final float startX;
    public final float startY;

    public GradientLineDrawable(ShadowSource shadowSource, float f, float f2) {
        this.shadowSource = shadowSource;
        this.startX = f;
        this.startY = f2;
    }

    @Override
    public void draw(Matrix matrix, ShadowPaint shadowPaint, int radius, Canvas canvas) {
        ShadowSource shadowSource = this.shadowSource;
        float startX;
        float startY;
        // Segment length; from (0, 0) to (3, 4) it is 5.
        float hypot = (float) Math.hypot((double) (shadowSource.y - this.startY), (double) (shadowSource.x - this.startX));
        RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
        Matrix matrix2 = new Matrix(matrix);
        matrix2.preTranslate(this.startX, this.startY);
        // Translate then rotate as pre-operations, so the strip built along the x axis is turned
        // onto the segment.
        matrix2.preRotate(angleDegrees());
        shadowPaint.getClass();
        rectF.bottom = ((float) radius) + rectF.bottom;
        // Spans the strip from y = -radius to 0; radius 8 gives top -8 and bottom 0.
        rectF.offset(0.0f, (float) (-radius));
        int[] iArr = ShadowPaint.colors;
        iArr[0] = shadowPaint.startColor;
        iArr[1] = shadowPaint.midColor;
        iArr[2] = shadowPaint.endColor;
        Paint paint = shadowPaint.paint;
        startX = rectF.left;
        float f = rectF.top;
        startY = rectF.bottom;
        paint.setShader(new LinearGradient(startX, f, startX, startY, iArr, ShadowPaint.positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float angleDegrees() {
        ShadowSource shadowSource = this.shadowSource;
        // Uses atan of the slope, so results lie in -90 to 90 degrees; a vertical segment divides
        // by zero in float and gives ±90.
        return (float) Math.toDegrees(Math.atan((shadowSource.y - this.startY) / (shadowSource.x - this.startX)));
    }
}
