/*
 * Recompose lambda that calls TextContentRenderer.render again with the text, spans and styling
 * captured at construction, passes the Composer it receives, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class StyledTextContent implements Function2 {
    public final String text;
    public final List spans;
    public final boolean softWrap;
    public final long fontSize;
    public final long letterSpacing;
    public final FontFamily fontFamily;
    public final long startOffset;
    public final long endOffset;
    public final boolean overflowEllipsis;
    public final float lineHeight;
    public final int maxLines;

    public StyledTextContent(String text, List spans, boolean softWrap, long fontSize, long letterSpacing, FontFamily fontFamily, long startOffset, long endOffset, boolean overflowEllipsis, float lineHeight, int maxLines, int flags) {
        this.text = text;
        this.spans = spans;
        this.softWrap = softWrap;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.fontFamily = fontFamily;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.overflowEllipsis = overflowEllipsis;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Number) changedArg).intValue();
        // The flags are always built from the constant 1 rather than from a captured value, and
        // updateChangedFlags adjusts them before the render call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in constructor order, from text through maxLines, followed by the composer
        // and the adjusted flags.
        TextContentRenderer.render(this.text, this.spans, this.softWrap, this.fontSize, this.letterSpacing, this.fontFamily, this.startOffset, this.endOffset, this.overflowEllipsis, this.lineHeight, this.maxLines, composer, $changed);
        return Unit.INSTANCE;
    }
}
