/*
 * Line-height span that rescales font metrics so each line takes the fixed height given at
 * construction.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float f) {
        this.lineHeight = f;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartVertical, int lineHeight,
                                   Paint.FontMetricsInt fm) {
        int currentHeight = fm.descent - fm.ascent;
        // A zero or negative height cannot be scaled, so the metrics are left as they are.
        if (currentHeight <= 0) {
            return;
        }
        int targetHeight = (int) Math.ceil(this.lineHeight);
        // With ascent -20, descent 5 and target 30, the ratio is 1.2, so descent becomes 6 and
        // ascent -24.
        float ratio = targetHeight * 1.0F / currentHeight;
        fm.descent = (int) Math.ceil((double) fm.descent * ratio);
        fm.ascent = fm.descent - targetHeight;
    }
}
