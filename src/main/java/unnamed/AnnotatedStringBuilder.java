// Compose's AnnotatedString.Builder: text appended under pushed span styles.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class AnnotatedStringBuilder {
    private final AnnotatedString.Builder builder = new AnnotatedString.Builder(16);

    public int pushStyle(SpanStyle style) {
        return builder.pushStyle(style.style);
    }

    public void append(String text) {
        builder.append(text);
    }

    public void pop(int index) {
        builder.pop(index);
    }

    public AnnotatedText toAnnotatedString() {
        return new AnnotatedText(builder.toAnnotatedString());
    }
}
