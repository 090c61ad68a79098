// The job a settled promise queues for each reaction: runs the handler and settles the reaction's capability.
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;

public final class PromiseReactionJob implements Runnable {
    private final PromiseReaction reaction;
    private final Context cx;
    private final Scriptable scope;
    private final Object value;
    private final int fulfilled;

    public PromiseReactionJob(PromiseReaction reaction, Context cx, Scriptable scope, Object value, int fulfilled) {
        this.reaction = reaction;
        this.cx = cx;
        this.scope = scope;
        this.value = value;
        this.fulfilled = fulfilled;
    }

    @Override
    public void run() {
        PromiseCapability capability = reaction.capability;
        Object result;
        try {
            if (reaction.handler != null) {
                result = reaction.handler.call(cx, scope, Undefined.SCRIPTABLE, new Object[] {value});
            } else if (fulfilled == 1) {
                result = value;
            } else {
                // Without a handler a rejection passes on to the capability.
                ((Callable) capability.reject).call(cx, scope, Undefined.SCRIPTABLE, new Object[] {value});
                return;
            }
        } catch (RhinoException e) {
            ((Callable) capability.reject).call(cx, scope, Undefined.SCRIPTABLE, new Object[] {PromiseImpl.toJsError(cx, scope, e)});
            return;
        }
        ((Callable) capability.resolve).call(cx, scope, Undefined.SCRIPTABLE, new Object[] {result});
    }
}
