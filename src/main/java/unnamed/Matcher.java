// Callback that emoji2's processor runs over each emoji range found in a text; getMatcher gives its result.
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface Matcher {
    Object getMatcher();

    /** Returns whether the processor should go on to the next range. */
    boolean matchesRange(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer rasterizer);
}
