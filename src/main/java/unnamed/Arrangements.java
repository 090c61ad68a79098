// A Box's propagateMinConstraints, as its measure policy takes it: off by default.
package unnamed;

public final class Arrangements {
    public static final boolean DEFAULT = false;

    private Arrangements() {
    }
}
