// Material3's Text for a lyric line's plain and styled text (LyricTexts hands them on), with the default masks of
// Text's own parameters: bit 1 the modifier, 2 the colour, 4 the font size, 6 the weight, 10 the alignment,
// 11 the line height.
package unnamed;

import androidx.compose.ui.Modifier;

public final class TextComposable {
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, FontWeight weight, Object fontFamily,
            long letterSpacing, TextDirectionUtil align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object style, androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        LyricTexts.text(null, text, modifier, color, fontSize, weight, align, lineHeight, mask, composer);
    }

    public static void annotatedText(AnnotatedText text, Modifier modifier, long color, long fontSize, FontWeight weight, long letterSpacing,
            TextDirectionUtil align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent,
            Object onTextLayout, Object style, androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        LyricTexts.text(text.styled, text.text, modifier, color, fontSize, weight, align, lineHeight, mask, composer);
    }
}
