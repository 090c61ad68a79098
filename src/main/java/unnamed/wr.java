/** One of the shrinker's merged classes, its body chosen by kind; SharedConstants keeps the shared instances. */
package unnamed;

public final class wr {
    public final int kind;

    public wr(int kind) {
        this.kind = kind;
    }
}
