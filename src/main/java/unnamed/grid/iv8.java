// A text (material3's Text) with its colour and style; the other arguments are its defaults (defaults 131066). The
// option column of OptionListContent draws each label with it.
package unnamed.grid;

public final class iv8 {
    private iv8() {
    }

    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, iw8 style, ea3 composer, int changed, int changed1, int defaults) {
        OptionColumnNamesKt.OptionText(text, color, style, composer.composer, 0);
    }
}
