// The suspend block that scrolls a lazy list to an item (LazyListState.scrollToItem at offset 0); kind 1 is that scroll.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScrollToItemTask implements Function2<Object, Object, Object> {
    private final ListState listState;
    private final int index;
    private final int kind;

    public ScrollToItemTask(ListState listState, int index, Continuation completion, int kind) {
        this.listState = listState;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return listState.state.scrollToItem(index, 0, (Continuation) continuation);
    }
}
