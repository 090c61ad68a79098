/*
 * Adjusts the text paint for a span. Variant 0 moves the baseline by a fraction of the ascent, and
 * any other variant adds textScale to the horizontal skew. Measuring and drawing apply the same
 * change, so the layout matches what is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ScaleTextSpan extends MetricAffectingSpan {
    public final int variant;
    public final float textScale;

    public ScaleTextSpan(int i, float f) {
        super();
        this.variant = i;
        this.textScale = f;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int i = this.variant;
        float f = this.textScale;
        switch (i) {
            case 0:
                // The ascent is negative, so an ascent of -20 with factor 0.5 gives ceil(-10.0) =
                // -10, which lifts the baseline by 10 pixels.
                textPaint.baselineShift += (int) ((float) Math.ceil(textPaint.ascent() * f));
                break;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + f);
                break;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        int i = this.variant;
        float f = this.textScale;
        switch (i) {
            case 0:
                textPaint.baselineShift += (int) ((float) Math.ceil(textPaint.ascent() * f));
                break;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + f);
                break;
        }
    }
}
