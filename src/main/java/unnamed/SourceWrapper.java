/*
 * Wraps a SourceData so it can be passed where a SourceHolder is expected.
 */
package unnamed;

public final class SourceWrapper
implements SourceHolder {
    public final SourceData source;

    public SourceWrapper(SourceData source) {
        this.source = source;
    }
}
