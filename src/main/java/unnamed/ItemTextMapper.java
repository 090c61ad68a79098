// Turns an item of a shared list into the text of its row.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ItemTextMapper implements Function1 {
    public final int kind;

    public ItemTextMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return String.valueOf(item);
    }
}
