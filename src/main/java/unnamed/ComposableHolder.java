// Content that DeleteIconLambda's mode 0 shows in a colour.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableHolder {
    public final Function2 content;

    public ComposableHolder(Function2 content) {
        this.content = content;
    }
}
