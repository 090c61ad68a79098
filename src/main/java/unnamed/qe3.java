// The value DispatchRunnable's kind 15 hands to a bw0 (bw0.B), under its shrunk name; the line reads nothing of it.
package unnamed;

public final class qe3 {
}
