/*
 * A Resolvable that is already resolved: payload() returns the wrapped payload as given, and
 * isFailed() always returns false.
 */
package unnamed;

public final class ResolvedSource implements Resolvable {
    public final SourcePayload payload;

    public ResolvedSource(SourcePayload payload) {
        super();
        this.payload = payload;
    }

    @Override
    public final SourcePayload payload() {
        return this.payload;
    }

    @Override
    public final boolean isFailed() {
        return false;
    }
}
