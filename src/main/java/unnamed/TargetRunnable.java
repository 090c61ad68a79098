/*
 * When run, makes one call on the stored target: k() for caseIndex 0 and i() for every other
 * value.
 */
package unnamed;

public final class TargetRunnable implements Runnable {
    public final int caseIndex;
    public final nw4 target;

    public TargetRunnable(nw4 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.caseIndex;
        nw4 receiver = this.target;
        switch (i) {
            case 0:
                receiver.k();
                break;
            default:
                receiver.i();
                break;
        }
    }
}
