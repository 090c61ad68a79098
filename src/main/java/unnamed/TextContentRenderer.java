// Renders a styled text. Its arguments are more than one changed-flags word covers, so it hands StyledText those it shows.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import java.util.List;

public final class TextContentRenderer {
    public static void render(String text, List spans, boolean softWrap, long fontSize, long letterSpacing, FontFamily fontFamily, long startOffset, long endOffset, boolean overflowEllipsis, float lineHeight, int maxLines, Composer composer, int changed) {
        RestartTargetsKt.StyledText(text, fontFamily, softWrap, overflowEllipsis, maxLines, composer, 0);
    }
}
