// The node ActionTask 24 reads: q0 gives the value that ActionTask stores in its Ref.ObjectRef.
package unnamed;

public final class pl {
    public final n83 q0;

    public pl(n83 q0) {
        this.q0 = q0;
    }
}
