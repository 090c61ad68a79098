package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Every call to create returns a new adapter, and isSupported returns false for any socket.
 */
public final class SocketAdapterFactory implements SocketAdapterSource {

    @Override
    public final TlsSocketAdapter create(SSLSocket sslSocket) {
        return new ProviderTlsSocketAdapter();
    }

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        boolean supported = ProviderTlsSocketAdapter.supported;
        return false;
    }
}
