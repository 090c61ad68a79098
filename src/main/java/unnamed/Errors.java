// A song as a queue's first item; failures of the Rhino pieces: a hex digit added to a value being decoded (-1 for a bad one), and a state the code never expects; and a Compose node's draw invalidation.
package unnamed;

public final class Errors {
    /** The song as the item a queue plays at once while the rest loads (Queue.preloadItem). */
    public static MediaRequest toMetadata(com.music.innertube.models.SongItem song) {
        return MediaRequestKt.toMediaRequest(MediaItemMapper.toMediaItem(song));
    }

    public static int accumulateHex(char c, int value) {
        int digit = Character.digit(c, 16);
        return digit < 0 || value < 0 ? -1 : (value << 4) | digit;
    }

    public static void unreachable() {
        throw org.mozilla.javascript.Kit.codeBug();
    }

    public static void invalidateDraw(androidx.compose.ui.node.DrawModifierNode node) {
        androidx.compose.ui.node.DrawModifierNodeKt.invalidateDraw(node);
    }
}
