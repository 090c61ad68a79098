/*
 * Masks text by showing one bullet per UTF-16 char of the input, with no styles kept, so offsets
 * can stay unchanged. Every instance equals every other and all share one hash code, so swapping
 * instances reads as no change.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BulletMaskTransformation implements VisualTransformation {
    @Override
    public final TransformedText filter(AnnotatedString text) {
        char maskChar = '•';
        String maskString = String.valueOf(maskChar);
        int length = text.getText().length();
        String masked = StringsKt.repeat(maskString, length);
        AnnotatedString bulletText = new AnnotatedString(masked, CollectionsKt.emptyList());

        // The identity mapping holds because lengths match: "ab😀" is 4 chars and gives 4 bullets,
        // and offset 2 still maps to 2.
        return new TransformedText(bulletText, OffsetMapping.Companion.getIdentity());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof BulletMaskTransformation ? true : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        char maskChar = '•';
        return Character.hashCode(maskChar);
    }
}
