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

    /** Material 3's pull-to-refresh state, remembered. */
    public static PullGestureState rememberPullState(androidx.compose.runtime.Composer composer) {
        return new PullGestureState(androidx.compose.material3.pulltorefresh.PullToRefreshKt.rememberPullToRefreshState(composer, 0));
    }

    /** Material 3's PullToRefreshBox with its indicator and content (the unused arguments are the box's defaults). */
    public static void pullToRefreshBox(boolean refreshing, kotlin.jvm.functions.Function0 onRefresh, Object modifier, PullGestureState state, Object alignment,
            Object indicator, boolean unused, float unused2, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        HomeBodyKt.HomePullBox(refreshing, onRefresh, state.state, indicator, content, composer, 0);
    }
}
