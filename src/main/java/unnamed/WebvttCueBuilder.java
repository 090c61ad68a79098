/*
 * Holds the settings of one WebVTT cue in mutable fields and turns them into a media3 Cue.Builder
 * in build(). build() fills in an unset position, anchor or line from textAlignment and caps size
 * by the room left on the anchored side. Callers set the fields first and then call build.
 * textAlignment starts at 2.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

import android.text.Layout;

public final class WebvttCueBuilder {
    public long endTime;
    public float line;
    public int lineAnchor;
    public int lineType;
    public int position;
    public float positionAnchor;
    public float size;
    public long startTime = 0;
    public int textAlignment = 2;
    public int verticalType = Integer.MIN_VALUE;
    public CharSequence text = null;

    public WebvttCueBuilder() {
        this.endTime = 0L;
        // -3.4028235E38f here, like Integer.MIN_VALUE for position and verticalType, marks a value
        // as unset. build() checks for these exact values before it picks a default.
        this.line = -3.4028235E38f;
        this.lineType = 1;
        this.lineAnchor = 0;
        this.position = Integer.MIN_VALUE;
        this.positionAnchor = -3.4028235E38f;
        this.size = 1.0f;
    }

    public final Cue.Builder build() {
        Layout.Alignment alignment;
        // positionAnchor supplies the position fraction. When it is unset, alignment 4 gives 0.0,
        // alignment 5 gives 1.0 and any other alignment gives 0.5.
        float resolvedPosition = this.positionAnchor;
        if (resolvedPosition == -3.4028235E38f) {
            int alignmentForPosition = this.textAlignment;
            if (alignmentForPosition != 4) {
                if (alignmentForPosition != 5) {
                    resolvedPosition = 0.5f;
                } else {
                    resolvedPosition = 1.0f;
                }
            } else {
                resolvedPosition = 0.0f;
            }
        }
        // position supplies the anchor. When it is unset, alignment 1 or 4 gives 0, alignment 3 or
        // 5 gives 2, and any other alignment, the default 2 included, gives 1.
        int resolvedAnchor = this.position;
        if (resolvedAnchor == Integer.MIN_VALUE) {
            int alignmentForAnchor = this.textAlignment;
            if (alignmentForAnchor != 1) {
                if (alignmentForAnchor != 3) {
                    if (alignmentForAnchor == 4) {
                        resolvedAnchor = 0;
                    } else if (alignmentForAnchor != 5) {
                        resolvedAnchor = 1;
                    } else {
                        resolvedAnchor = 2;
                    }
                } else {
                    resolvedAnchor = 2;
                }
            } else {
                resolvedAnchor = 0;
            }
        }
        Cue.Builder cue = new Cue.Builder();
        int alignmentValue = this.textAlignment;
        // Alignments 1 and 4 both map to ALIGN_NORMAL, and 3 and 5 both map to ALIGN_OPPOSITE. Any
        // other value is logged and a null alignment is set.
        if (alignmentValue == 1) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (alignmentValue == 2) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (alignmentValue == 3) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else if (alignmentValue == 4) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (alignmentValue != 5) {
            Log.w("WebvttCueParser", "Unknown textAlignment: " + alignmentValue);
            alignment = null;
        } else {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        cue.setTextAlignment(alignment);
        float lineValue = this.line;
        int lineTypeValue = this.lineType;
        // An unset line stays unset unless lineType is 0, in which case it becomes 1.0. A set line
        // within range passes through unchanged, for example 0.4 with type 0.
        float resolvedLine = -3.4028235E38f;
        // A fractional line outside [0, 1] is clamped to the end
        if (lineValue == -3.4028235E38f || lineTypeValue != 0 || !(lineValue < 0.0f) && !(lineValue > 1.0f)) {
            if (lineValue != -3.4028235E38f) {
                resolvedLine = lineValue;
            } else if (lineTypeValue == 0) {
                resolvedLine = 1.0f;
            }
        } else {
            resolvedLine = 1.0f;
        }
        cue.setLine(resolvedLine, lineTypeValue);
        cue.setLineAnchor(this.lineAnchor);
        cue.setPosition(resolvedPosition);
        cue.setPositionAnchor(resolvedAnchor);
        float sizeValue = this.size;
        float maxSize;
        // Example: position 0.3 with anchor 1 allows 0.6, so a size of 1.0 becomes 0.6. Anchor 0
        // would allow 0.7, and anchor 2 would allow 0.3.
        if (resolvedAnchor == 0) {
            maxSize = 1.0f - resolvedPosition;
        } else if (resolvedAnchor != 1) {
            if (resolvedAnchor != 2) {
                // Reached only when position was set to a value other than 0, 1 or 2. No builder
                // is returned.
                Assertions.checkState(false, String.valueOf(resolvedAnchor));
                return null;
            }
            maxSize = resolvedPosition;
        } else if (resolvedPosition <= 0.5f) {
            maxSize = resolvedPosition * 2.0f;
        } else {
            maxSize = (1.0f - resolvedPosition) * 2.0f;
        }
        cue.setSize(Math.min(sizeValue, maxSize));
        cue.setVerticalType(this.verticalType);
        CharSequence cueText = this.text;
        // A null text leaves the builder's text as it was.
        if (cueText != null) {
            cue.setText(cueText);
        }
        return cue;
    }
}
