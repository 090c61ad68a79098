// An entry of the tooling list that PlayerBase.i1 reads: c() tells whether it is the only one needed.
package unnamed;

public interface v74 {
    boolean c();
}
