/*
 * Records the start and end of the one offered range that covers a fixed index, as ranges are
 * handed to matchesRange one at a time.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class RangeMatcher implements Matcher {

    public final int index;
    public int matchStart = -1;
    public int matchEnd = -1;

    public RangeMatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object getMatcher() {
        return this;
    }

    /**
     * With index 5, range 3..7 is stored and gives false, 0..3 gives true, and 6..8 gives false.
     */
    @Override
    public final boolean matchesRange(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer anvilFilter) {
        if (start <= this.index && this.index < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        return end <= this.index;
    }
}
