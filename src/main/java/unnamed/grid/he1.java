// A setter of a layout node's value (one of ComposeUiNode's Set... functions), as taa holds them.
package unnamed.grid;

import kotlin.jvm.functions.Function2;

public final class he1 {
    public final Function2 set;

    public he1(Function2 set) {
        this.set = set;
    }
}
