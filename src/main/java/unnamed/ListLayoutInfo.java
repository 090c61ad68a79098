// A lazy list's layout as last measured (LazyListLayoutInfo): its count of items and the items shown.
package unnamed;

import androidx.compose.foundation.lazy.LazyListLayoutInfo;

import java.util.List;

public final class ListLayoutInfo {
    public final int totalItemsCount;
    public final List visibleItemsInfo;

    public ListLayoutInfo(LazyListLayoutInfo info) {
        this.totalItemsCount = info.getTotalItemsCount();
        this.visibleItemsInfo = info.getVisibleItemsInfo();
    }
}
