// A method looked up on an object, with the object it is called on.
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Function;

public final class PropertyRef {
    public final Callable function;
    public final Object receiver;

    public PropertyRef(Callable function, Object receiver) {
        this.function = function;
        this.receiver = receiver;
    }

    public Function getFunction() {
        return (Function) function;
    }
}
