/** One of the shrinker's merged classes, its body chosen by kind; SharedConstants keeps the shared instances. */
package unnamed;

public final class ut {
    public final int kind;

    public ut(int kind) {
        this.kind = kind;
    }
}
