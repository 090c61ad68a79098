/*
 * Two-in-one Builtin whose behaviour depends on kind. Kind 0 turns the first argument into the
 * receiver and forwards the rest to another Builtin. Any other kind acts as a per-element
 * rejection callback that records one reason and rejects with an AggregateError once every element
 * has reported.
 */
package unnamed;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class PromiseAllResolveElement implements Builtin, Serializable {

    public final int kind;
    public final Object state;
    public final Object payload;

    public PromiseAllResolveElement(Object state, Object payload, int kind) {
        this.kind = kind;
        this.state = state;
        this.payload = payload;
    }

    @Override
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        int kind = this.kind;
        Object payload = this.payload;
        Object state = this.state;
        switch (kind) {
            // Kind 0 reads args[0] unchecked, so it needs at least one argument. The promise
            // object is used as the scope for toObject.
            case 0: {
                    Scriptable promise = (Scriptable) state;
                    Builtin afterRecieve = (Builtin) payload;
                    Scriptable value = ScriptRuntime.toObject(cx, promise, args[0]);
                    // Drops the first argument: a call with (x, a, b) becomes afterRecieve called
                    // on toObject(x) with (a, b).
                    Object[] newArgs = Arrays.copyOfRange(args, 1, args.length);
                    return afterRecieve.call(cx, scope, value, newArgs);
            }
            default: {
                PromiseAnyState aggregate = (PromiseAnyState) state;
                ElementState element = (ElementState) payload;
                ArrayList values = (ArrayList) aggregate.errors;
                Object arg = args.length > 0 ? args[0] : Undefined.INSTANCE;

                // Repeated calls for the same element are ignored, so each slot is written and
                // counted at most once.
                if (!element.alreadyCalled) {
                    element.alreadyCalled = true;
                    values.set(element.index, arg);

                    // With remaining at 2, the first element's call leaves 1 and the second
                    // reaches 0, which builds the AggregateError from the values in index order
                    // and calls reject with undefined as this.
                    int alreadyCalled = --aggregate.remaining;
                    if (alreadyCalled == 0) {

                        // Prepare the AggregateError
                        final Scriptable resultArg = cx.newObject(scope, "AggregateError", new Object[]{
                                cx.newArray(scope, values.toArray())
                        });

                        ((Function) ((PromiseCapability) aggregate.capability).reject).call(cx, scope, Undefined.SCRIPTABLE, new Object[]{resultArg});
                    }
                }

                return Undefined.INSTANCE;
            }
        }
    }
}
