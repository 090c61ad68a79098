/*
 * Select-receive result processor for a BufferedChannel. A received value passes through
 * unchanged. When the value is the channel-closed marker, the channel's receive exception, fetched
 * by reflection from a private method, is thrown. Any throwable from that work is rethrown as is
 * through sneakyThrow, checked or not.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance whose arity, owner, name and signature describe
     * BufferedChannel.processResultSelectReceive.
     */
    public static final SelectReceiveFunction INSTANCE = new SelectReceiveFunction(3, BufferedChannel.class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            BufferedChannel channel = (BufferedChannel) obj;
            // The reflective lookup runs on every call, before the closed check.
            Method receiveException = BufferedChannel.class.getDeclaredMethod("getReceiveException");
            receiveException.setAccessible(true);
            channel.getClass();
            if (obj3 == BufferedChannelKt.getCHANNEL_CLOSED()) {
                throw (Throwable) receiveException.invoke(channel);
            }
            // Any other value, null included, is returned as the receive result.
            return obj3;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public SelectReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
