// The timeout of a body source, forwarding to the socket's until the body completes.
package unnamed;

import okio.ForwardingTimeout;
import okio.Timeout;

public final class SourceTimeout extends ForwardingTimeout {
    public SourceTimeout(Timeout delegate) {
        super(delegate);
    }
}
