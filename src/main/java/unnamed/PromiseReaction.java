// What a promise does when it settles: its handler (or none) and the capability the handler's result settles.
package unnamed;

import org.mozilla.javascript.Callable;

public final class PromiseReaction {
    public final PromiseCapability capability;
    public final Callable handler;

    public PromiseReaction(PromiseCapability capability, Callable handler) {
        this.capability = capability;
        this.handler = handler;
    }
}
