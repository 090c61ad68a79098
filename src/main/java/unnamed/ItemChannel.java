// A channel of items and the callback it hands each one to (onItem); DispatchingThunk case 5 hands it a ChannelItem.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ItemChannel {
    public final Function1 onItem;

    public ItemChannel(Function1 onItem) {
        this.onItem = onItem;
    }
}
