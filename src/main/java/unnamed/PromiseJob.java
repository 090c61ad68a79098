// The job `then` queues on a promise already settled: its reaction runs with the promise's result
// (type 0 for a fulfilled promise, 1 for a rejected one).
package unnamed;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class PromiseJob implements Runnable {
    private final PromiseImpl promise;
    private final PromiseReaction reaction;
    private final Context cx;
    private final Scriptable scope;
    private final int type;

    public PromiseJob(PromiseImpl promise, PromiseReaction reaction, Context cx, Scriptable scope, int type) {
        this.promise = promise;
        this.reaction = reaction;
        this.cx = cx;
        this.scope = scope;
        this.type = type;
    }

    @Override
    public void run() {
        new PromiseReactionJob(reaction, cx, scope, promise.result, type == 0 ? 1 : 0).run();
    }
}
