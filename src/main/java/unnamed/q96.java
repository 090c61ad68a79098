// The search page's filter state read as the key of its results (ActionTask 14 calls b): the chosen filter's value string,
// or null while no filter is chosen.
package unnamed;

import androidx.compose.runtime.State;

import com.music.innertube.YouTube;

public final class q96 {
    public static String b(State state) {
        YouTube.SearchFilter filter = (YouTube.SearchFilter) state.getValue();
        return filter != null ? filter.getValue() : null;
    }
}
