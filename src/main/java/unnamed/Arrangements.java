// A Box's propagateMinConstraints, as its measure policy takes it: off by default.
package unnamed;

public final class Arrangements {
    public static final boolean DEFAULT = false;
    /** A Row's start arrangement (ContentLambda's row). */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal start = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    private Arrangements() {
    }
}
