/*
 * Runnable that sets the shared AtomicBoolean to true when run. The stored type value does not
 * change what run does.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SetFlagTask implements Runnable {
    public final AtomicBoolean flag;
    public final int type;

    public SetFlagTask(AtomicBoolean atomicBoolean, int type) {
        this.type = type;
        this.flag = atomicBoolean;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.flag.set(true);
    }
}
