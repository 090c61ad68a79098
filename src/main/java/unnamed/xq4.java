// The element ActionTask 5 hands to its ft4 owner's c; no line reads a member of it.
package unnamed;

public final class xq4 {
}
