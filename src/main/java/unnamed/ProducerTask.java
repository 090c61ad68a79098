/*
 * An okhttp task that runs a source once and hands the outcome to a shared channel. A Throwable
 * from produce is wrapped into a result instead of escaping. The result is queued only while the
 * source is still in the channel's active list. Returning -1 tells the task queue not to schedule
 * it again.
 */
package unnamed;

import okhttp3.internal.concurrent.Task;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class ProducerTask extends Task {
    public final Source source;
    public final Channel channel;

    public ProducerTask(String name, Source source, Channel channel) {
        // The true flag marks the task as cancelable in okhttp's task queue.
        super(name, true);
        this.source = source;
        this.channel = channel;
    }

    @Override
    public final long runOnce() {
        try {
            ProducerResult result;
            try {
                result = source.produce();
            } catch (Throwable t) {
                result = new ProducerResult(source, null, t, 2);
            }

            // A source no longer in the active list has its result dropped.
            if (((CopyOnWriteArrayList) channel.activeSources).contains(source)) {
                ((LinkedBlockingDeque) channel.results).put(result);
            }

            return -1L;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only meets Java's return rules; the caught
            // Throwable, such as InterruptedException from put, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
