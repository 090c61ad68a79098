/*
 * OkHttp DeferredSocketAdapter factory whose create builds a new BouncyCastleSocketAdapter on each
 * call, ignoring the socket passed in.
 */
package unnamed;

import okhttp3.internal.platform.BouncyCastlePlatform;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterFactory implements DeferredSocketAdapter.Factory {

    @Override
    public final SocketAdapter create(SSLSocket sslSocket) {
        return new BouncyCastleSocketAdapter();
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // matchesSocket answers false for every socket, whatever isSupported reports.
        boolean supported = BouncyCastlePlatform.Companion.isSupported();
        return false;
    }
}
