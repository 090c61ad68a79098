/** One of the shrinker's merged classes, its body chosen by kind; SharedConstants keeps the shared instances. */
package unnamed;

public final class SpecFactory {
    public final int kind;

    public SpecFactory(int kind) {
        this.kind = kind;
    }
}
