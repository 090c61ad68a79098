/*
 * Carries out draw calls on the canvas stored in drawParams, turning colours, brushes and styles
 * into one of two reused paint objects. The fill and stroke paints are created on first use and
 * then shared by every draw, so each configuring method resets the properties it uses, skipping a
 * setter only when the current value already matches. Positions, sizes and radii arrive packed in
 * longs, with the float bits of x or width in the high 32 bits and of y or height in the low 32
 * bits. Density and layout direction are likewise read from drawParams.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaintingDrawScope implements PackedDrawScope {
    /**
     * Built over this scope in the constructor and handed out unchanged by getDrawContext.
     */
    public final DrawContext drawContext;
    /**
     * Created by obtainPaint on the first fill draw, then reused; null until then.
     */
    public AndroidPaint fillPaint;
    /**
     * Shared by every draw: density, layout direction, target canvas and size.
     */
    public final DrawParams drawParams;
    /**
     * Created with style 1 by whichever of obtainPaint or configureStrokePaint needs it first;
     * both then mutate this same object.
     */
    public AndroidPaint strokePaint;

    public PaintingDrawScope() {
        Density drawDensity = DrawDefaults.DEFAULT_DENSITY;

        DrawParams params = new DrawParams();

        params.density = drawDensity;
        params.layoutDirection = LayoutDirection.Ltr;
        // Until a real canvas and size are stored into drawParams, every draw goes to EmptyCanvas
        // with a zero size.
        params.canvas = EmptyCanvas.INSTANCE;
        params.size = 0L;

        this.drawParams = params;
        this.drawContext = new ScopeDrawContext(this);
    }

    /**
     * Configures whatever paint obtainPaint returns for drawStyle, which for a Stroke is the
     * stroke paint: colour j with its alpha scaled by f, no shader or colour filter, and blend
     * mode i.
     */
    public static AndroidPaint configureFillPaint(PaintingDrawScope drawScope, long j, DrawStyle drawStyle, float f, int i) {
        AndroidPaint androidPaint = drawScope.obtainPaint(drawStyle);
        long color = j;

        // Scales the colour's own alpha: alpha 0.8 with f 0.5 gives 0.4; f of exactly 1 leaves the
        // colour untouched.
        if (f != 1.0f) {
            color = DrawPieces.withAlpha(color, DrawPieces.alpha(color) * f);
        }

        if (androidPaint.getColor() != color) {
            androidPaint.setColor(color);
        }

        // Shader and colour filter are cleared because an earlier draw may have left them on the
        // shared paint.
        if (((Shader) androidPaint.shader) != null) {
            androidPaint.setShader(null);
        }

        if (!Intrinsics.areEqual((ColorFilter) androidPaint.colorFilter, null)) {
            androidPaint.setColorFilter(null);
        }

        if (androidPaint.blendMode != i) {
            androidPaint.setBlendMode(i);
        }

        // Filter quality 1 is taken as bitmap filtering on, matching the comparison in
        // configurePaint, so it is only set when filtering is off.
        if (((Paint) androidPaint.internalPaint).isFilterBitmap()) {
            return androidPaint;
        }
        androidPaint.setFilterQuality(1);

        return androidPaint;
    }

    /**
     * Always uses the stroke paint, bypassing obtainPaint, and sets colour j without alpha
     * scaling, width f, cap i, the path effect, miter 4, join 0 and blend mode 3, overwriting
     * whatever a Stroke style left there.
     */
    public static AndroidPaint configureStrokePaint(PaintingDrawScope drawScope, long j, float f, int i, PathEffect pathEffect) {
        AndroidPaint strokePaint = drawScope.strokePaint;

        if (strokePaint == null) {
            strokePaint = PaintFactory.createPaint();

            strokePaint.setStyle(1);

            drawScope.strokePaint = strokePaint;
        }

        Paint paint = (Paint) strokePaint.internalPaint;

        if (strokePaint.getColor() != j) {
            strokePaint.setColor(j);
        }

        if (((Shader) strokePaint.shader) != null) {
            strokePaint.setShader(null);
        }

        if (!Intrinsics.areEqual((ColorFilter) strokePaint.colorFilter, null)) {
            strokePaint.setColorFilter(null);
        }

        if (strokePaint.blendMode != 3) {
            strokePaint.setBlendMode(3);
        }

        if (!(paint.getStrokeWidth() == f)) {
            strokePaint.setStrokeWidth(f);
        }

        if (!(paint.getStrokeMiter() == 4.0f)) {
            paint.setStrokeMiter(4.0f);
        }

        if (!(strokePaint.getStrokeCap() == i)) {
            strokePaint.setStrokeCap(i);
        }

        if (!(strokePaint.getStrokeJoin() == 0)) {
            strokePaint.setStrokeJoin(0);
        }

        if (!Intrinsics.areEqual((PathEffect) strokePaint.pathEffect, pathEffect)) {
            strokePaint.setPathEffect(pathEffect);
        }

        if (paint.isFilterBitmap()) {
            return strokePaint;
        }
        strokePaint.setFilterQuality(1);

        return strokePaint;
    }

    @Override
    public final float getDensity() {
        return this.drawParams.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.drawParams.density.getFontScale();
    }

    /**
     * Shared setup for brush and image draws: picks the paint by drawStyle, then applies brush or
     * alpha, the colour filter (null clears it), blend mode i and filter quality i2.
     */
    public final AndroidPaint configurePaint(Brush brush, DrawStyle drawStyle, float f, ColorFilter colorFilter, int i, int i2) {
        AndroidPaint androidPaint = obtainPaint(drawStyle);
        Paint paint = (Paint) androidPaint.internalPaint;

        if (brush != null) {
            // The brush is applied by DrawPieces.applyBrush with the alpha and the scope's current
            // size.
            DrawPieces.applyBrush(brush, f, getSize(), androidPaint);

        } else {
            // Without a brush the paint falls back to black with alpha f and no shader.
            if (((Shader) androidPaint.shader) != null) {
                androidPaint.setShader(null);
            }

            if (androidPaint.getColor() != DrawPieces.BLACK) {
                androidPaint.setColor(DrawPieces.BLACK);
            }

            // Alpha is stored as 0..255, so the match is inexact: f 0.5 stored as 127 or 128 reads
            // back as 0.498 or 0.502, and setAlpha runs again on each call.
            if (!(paint.getAlpha() / 255.0f == f)) {
                androidPaint.setAlpha(f);
            }
        }

        if (!Intrinsics.areEqual((ColorFilter) androidPaint.colorFilter, colorFilter)) {
            androidPaint.setColorFilter(colorFilter);
        }

        if (!(androidPaint.blendMode == i)) {
            androidPaint.setBlendMode(i);
        }

        // isFilterBitmap maps to 1 or 0, so only an i2 of 0 or 1 can match; any other value is
        // always set.
        if ((paint.isFilterBitmap() ? 1 : 0) == i2) {
            return androidPaint;
        }
        androidPaint.setFilterQuality(i2);

        return androidPaint;
    }

    @Override
    public final DrawContext getDrawContext() {
        return this.drawContext;
    }

    /**
     * Returns the shared fill or stroke paint for the style, creating it on first use. A Stroke
     * copies its width, cap, miter, join and path effect onto the stroke paint. Any other style
     * goes to DrawPieces.noWhenBranchMatched.
     */
    public final AndroidPaint obtainPaint(DrawStyle drawStyle) {
        if (Intrinsics.areEqual(drawStyle, FillStyle.INSTANCE)) {
            AndroidPaint androidPaint = this.fillPaint;

            if (androidPaint == null) {
                androidPaint = PaintFactory.createPaint();

                androidPaint.setStyle(0);

                this.fillPaint = androidPaint;
            }

            return androidPaint;
        }

        if (drawStyle instanceof Stroke) {
            AndroidPaint strokePaint = this.strokePaint;

            if (strokePaint == null) {
                strokePaint = PaintFactory.createPaint();

                strokePaint.setStyle(1);

                this.strokePaint = strokePaint;
            }

            Paint paint = (Paint) strokePaint.internalPaint;

            float strokeWidth = paint.getStrokeWidth();
            Stroke stroke = (Stroke) drawStyle;
            PathEffect pathEffect = stroke.getPathEffect();
            float f = stroke.getWidth();
            if (!(strokeWidth == f)) {
                strokePaint.setStrokeWidth(f);
            }
            if (!(strokePaint.getStrokeCap() == DrawPieces.cap(stroke))) {
                strokePaint.setStrokeCap(DrawPieces.cap(stroke));
            }
            // Miter goes straight to the platform Paint, while width, cap and join go through the
            // wrapper's setters.
            if (!(paint.getStrokeMiter() == stroke.getMiter())) {
                paint.setStrokeMiter(stroke.getMiter());
            }
            if (!(strokePaint.getStrokeJoin() == DrawPieces.join(stroke))) {
                strokePaint.setStrokeJoin(DrawPieces.join(stroke));
            }

            if (!Intrinsics.areEqual((PathEffect) strokePaint.pathEffect, pathEffect)) {
                strokePaint.setPathEffect(pathEffect);
            }

            return strokePaint;
        }

        DrawPieces.noWhenBranchMatched();
        return null;
    }

    @Override
    public final void drawCircle(long j, float f, long j2, DrawStyle drawStyle) {
        // Colour j, radius f and the packed centre j2; alpha 1 and blend mode 3.
        this.drawParams.canvas.drawCircle(f, j2, configureFillPaint(this, j, drawStyle, 1.0F, 3));
    }

    @Override
    public final void drawRect(Brush brush, long j, long j2, float f, DrawStyle drawStyle, int i) {
        // Brush draw with alpha f, no colour filter, blend mode i and filter quality 1.
        AndroidPaint androidPaintConfigurePaint = configurePaint(brush, drawStyle, f, null, i, 1);
        // j packs the top-left corner and j2 the size, so right = left + width and bottom = top +
        // height; left 10, top 20, size 30 by 40 gives the rectangle 10,20 to 40,60.
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        float intBitsToFloat3 = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat4 = Float.intBitsToFloat((int) (j2 >> 32)) + intBitsToFloat3;
        float intBitsToFloat5 = Float.intBitsToFloat((int) (j & 4294967295L));
        this.drawParams.canvas.drawRect(intBitsToFloat, intBitsToFloat2, intBitsToFloat4, Float.intBitsToFloat((int) (j2 & 4294967295L)) + intBitsToFloat5, androidPaintConfigurePaint);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    public final void drawImage(ImageBitmap imageAsset, ColorFilter drawFill) {
        // Fill paint with alpha 1, the given colour filter, blend mode 3 and filter quality 1.
        this.drawParams.canvas.drawImage(imageAsset, configurePaint(null, FillStyle.INSTANCE, 1.0F, drawFill, 3, 1));
    }

    @Override
    public final void drawRoundRect(Brush brush, long j, long j2, long j3, float f, DrawStyle drawStyle) {
        // Same packing as drawRect, with j3 holding the x corner radius in its high half and the y
        // radius in its low half; blend mode is fixed at 3.
        AndroidPaint androidPaintConfigurePaint = configurePaint(brush, drawStyle, f, null, 3, 1);
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        float intBitsToFloat3 = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat4 = Float.intBitsToFloat((int) (j2 >> 32)) + intBitsToFloat3;
        float intBitsToFloat5 = Float.intBitsToFloat((int) (j & 4294967295L));
        this.drawParams.canvas.drawRoundRect(intBitsToFloat, intBitsToFloat2, intBitsToFloat4, Float.intBitsToFloat((int) (j2 & 4294967295L)) + intBitsToFloat5, Float.intBitsToFloat((int) (j3 >> 32)), Float.intBitsToFloat((int) (j3 & 4294967295L)), androidPaintConfigurePaint);
    }

    @Override
    public final void drawPath(Path path, Brush brush, float f, DrawStyle drawStyle, int i) {
        // Blend mode comes from i, and alpha f is passed on to the brush.
        this.drawParams.canvas.drawPath(path, configurePaint(brush, drawStyle, f, null, i, 1));
    }

    @Override
    public final void drawPath(Path path, long j, float f, DrawStyle drawStyle) {
        // Solid colour j scaled by alpha f, through the paint chosen by drawStyle.
        this.drawParams.canvas.drawPath(path, configureFillPaint(this, j, drawStyle, f, 3));
    }

    @Override
    public final void drawRoundRect(long j, long j2, long j3, long j4, DrawStyle drawStyle, float f) {
        // Colour j, top-left j2, size j3 and corner radii j4, unpacked as in the brush overload.
        AndroidPaint androidPaintConfigureFillPaint = configureFillPaint(this, j, drawStyle, f, 3);
        float intBitsToFloat = Float.intBitsToFloat((int) (j2 >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j2 & 4294967295L));
        float intBitsToFloat3 = Float.intBitsToFloat((int) (j2 >> 32));
        float intBitsToFloat4 = Float.intBitsToFloat((int) (j3 >> 32)) + intBitsToFloat3;
        float intBitsToFloat5 = Float.intBitsToFloat((int) (j2 & 4294967295L));
        this.drawParams.canvas.drawRoundRect(intBitsToFloat, intBitsToFloat2, intBitsToFloat4, Float.intBitsToFloat((int) (j3 & 4294967295L)) + intBitsToFloat5, Float.intBitsToFloat((int) (j4 >> 32)), Float.intBitsToFloat((int) (j4 & 4294967295L)), androidPaintConfigureFillPaint);
    }

    @Override
    public final void drawPoints(List list, long j) {
        // Points use the stroke paint at width 3, cap 1 and no path effect, whatever stroke setup
        // came before.
        this.drawParams.canvas.drawPoints(list, configureStrokePaint(this, j, 3.0f, 1, null));
    }

    @Override
    public final void drawArc(long j, float f, float f2, long j2, long j3, float f3, Stroke stroke) {
        // Passing stroke as the style makes configureFillPaint return the stroke paint; j2 and j3
        // give the bounds, and f and f2 go to the canvas unchanged.
        AndroidPaint androidPaintConfigureFillPaint = configureFillPaint(this, j, stroke, f3, 3);
        float intBitsToFloat = Float.intBitsToFloat((int) (j2 >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j2 & 4294967295L));
        float intBitsToFloat3 = Float.intBitsToFloat((int) (j2 >> 32));
        float intBitsToFloat4 = Float.intBitsToFloat((int) (j3 >> 32)) + intBitsToFloat3;
        float intBitsToFloat5 = Float.intBitsToFloat((int) (j2 & 4294967295L));
        this.drawParams.canvas.drawArc(intBitsToFloat, intBitsToFloat2, intBitsToFloat4, Float.intBitsToFloat((int) (j3 & 4294967295L)) + intBitsToFloat5, f, f2, androidPaintConfigureFillPaint);
    }

    @Override
    public final void drawCircle(ShaderBrush shaderBrush, float f, long j) {
        // The shader brush fills the circle at radius f around the packed centre j with full
        // alpha.
        this.drawParams.canvas.drawCircle(f, j, configurePaint(shaderBrush, FillStyle.INSTANCE, 1.0F, null, 3, 1));
    }

    @Override
    public final void drawLine(long j, long j2, long j3, float f, int i, PathEffect pathEffect) {
        // j2 and j3 are the packed end points; colour j, width f, cap i and pathEffect go to the
        // stroke paint.
        this.drawParams.canvas.drawLine(j2, j3, configureStrokePaint(this, j, f, i, pathEffect));
    }

    @Override
    public final void drawRect(long j, long j2, long j3, float f, DrawStyle drawStyle, int i) {
        // Colour j at alpha f with blend mode i; j2 and j3 are unpacked as in the brush overload.
        AndroidPaint androidPaintConfigureFillPaint = configureFillPaint(this, j, drawStyle, f, i);
        float intBitsToFloat = Float.intBitsToFloat((int) (j2 >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j2 & 4294967295L));
        float intBitsToFloat3 = Float.intBitsToFloat((int) (j2 >> 32));
        float intBitsToFloat4 = Float.intBitsToFloat((int) (j3 >> 32)) + intBitsToFloat3;
        float intBitsToFloat5 = Float.intBitsToFloat((int) (j2 & 4294967295L));
        this.drawParams.canvas.drawRect(intBitsToFloat, intBitsToFloat2, intBitsToFloat4, Float.intBitsToFloat((int) (j3 & 4294967295L)) + intBitsToFloat5, androidPaintConfigureFillPaint);
    }

    @Override
    public final void drawImage(ImageBitmap imageAsset, long j, long j2, long j3, float f, ColorFilter colorFilter, int i) {
        // The three packed longs pass unchanged to drawImageRect; the paint takes alpha f, the
        // colour filter, blend mode 3 and filter quality i.
        this.drawParams.canvas.drawImageRect(imageAsset, j, j2, j3, configurePaint(null, FillStyle.INSTANCE, f, colorFilter, 3, i));
    }
}
