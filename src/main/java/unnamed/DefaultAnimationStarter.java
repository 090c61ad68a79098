/** The AnimationStarter that keeps the state word and the two flags setState writes. */
package unnamed;

public final class DefaultAnimationStarter implements AnimationStarter {
    public int state;
    public boolean running;
    public boolean pending;

    public void setState(int state, boolean running, boolean pending) {
        this.state = state;
        this.running = running;
        this.pending = pending;
    }
}
