// What DispatchRunnable's kind 15 hands a qe3 to on its thread (B), under its shrunk name.
package unnamed;

public interface bw0 {
    void B(qe3 value);
}
