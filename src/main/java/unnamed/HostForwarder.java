package unnamed;

public class HostForwarder extends DelegatingBase {
    /**
     * The owner whose methods are called.
     */
    public final ForwardingHost owner;

    /**
     * @param owner -> owner class.
     */
    public HostForwarder(ForwardingHost owner) {
        super(owner);
        this.owner = owner;
    }

    /**
     * @param $offset -> passed on to the owner.
     */
    @Override
    public final void setOffset(int $offset) {
        // Setters pass their argument to the owner through ForwardingHost's static access methods
        // and keep no state here.
        ForwardingHost.access$1001(owner, $offset);
    }

    /**
     * @param $limit -> passed on to the owner.
     */
    @Override
    public final void setLimit(int $limit) {
        ForwardingHost.access$1101(owner, $limit);
    }
}
