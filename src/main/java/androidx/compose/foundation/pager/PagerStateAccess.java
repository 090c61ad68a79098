// Bridge to foundation's package-private DefaultPagerState, for unnamed.LayoutDefaults.
package androidx.compose.foundation.pager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

public final class PagerStateAccess {
    public static final Saver SAVER = DefaultPagerState.Companion.getSaver();

    public static PagerState newState(int page, float offsetFraction, Function0 pageCount) {
        return new DefaultPagerState(page, offsetFraction, pageCount);
    }

    public static MutableState pageCountState(PagerState state) {
        return ((DefaultPagerState) state).getPageCountState();
    }
}
