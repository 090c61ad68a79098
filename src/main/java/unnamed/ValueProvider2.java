/*
 * Zero-argument provider that reads from am5. Kind 1 follows owner.Y, cast to is7, to m0.j(), and
 * every other kind returns owner.B().
 */
package unnamed;

public final class ValueProvider2 implements n83 {
    public final int kind;
    public final am5 owner;

    public ValueProvider2(am5 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        am5 source = this.owner;
        switch (i) {
            case 0:
                return source.B();
            case 1:
                // Throws ClassCastException if Y is not an is7.
                return ((is7) source.Y).m0.j();
            default:
                return source.B();
        }
    }
}
