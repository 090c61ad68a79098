/*
 * Thread factory that gives every thread the stored name; a priority field of 0 raises the thread
 * to priority 10, and any other value leaves the default priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int priority;
    public final String threadName;

    public NamedThreadFactory(String threadName, int priority) {
        this.priority = priority;
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name = this.threadName;
        switch (this.priority) {
            default:
                return new Thread(runnable, name);
            case 0:
                Thread thread = new Thread(runnable, name);
                thread.setPriority(10);
                return thread;
        }
    }
}
