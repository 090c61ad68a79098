/*
 * Moves one counter on the target up or down by one. Kind 0 treats the target as a ComposerState
 * and steps childrenComposing; any other kind treats it as a Tracker and steps depth. A mismatched
 * target throws ClassCastException on the call.
 */
package unnamed;

public final class CounterAdjuster {
    public final int kind;
    public final Object target;

    public CounterAdjuster(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((ComposerState) this.target).childrenComposing--;
                return;
            default:
                ((Tracker) this.target).depth--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((ComposerState) this.target).childrenComposing++;
                return;
            default:
                ((Tracker) this.target).depth++;
                return;
        }
    }
}
