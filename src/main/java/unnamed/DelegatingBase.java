/** A base whose offset and limit setters go to the ForwardingHost it was made for. */
package unnamed;

public class DelegatingBase {
    public final ForwardingHost host;

    public DelegatingBase(ForwardingHost host) {
        this.host = host;
    }

    public void setOffset(int offset) {
        host.setOffset(offset);
    }

    public void setLimit(int limit) {
        host.setLimit(limit);
    }
}

/** Holds an offset and a limit; its access methods set them directly for its forwarders. */
class ForwardingHost {
    int offset;
    int limit;

    void setOffset(int offset) {
        this.offset = offset;
    }

    void setLimit(int limit) {
        this.limit = limit;
    }

    static void access$1001(ForwardingHost host, int offset) {
        host.offset = offset;
    }

    static void access$1101(ForwardingHost host, int limit) {
        host.limit = limit;
    }
}
