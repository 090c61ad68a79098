// The range half of the pair DispatchingThunk case 1 puts in a one-item list beside its ItemSource; no line reads a member of it.
package unnamed;

public final class ItemRange {
}
