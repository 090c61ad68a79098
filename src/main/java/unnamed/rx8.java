// The value DispatchLambda's branch 28 passes to g42 after its list and vg6 (its window); no line reads a member of it.
package unnamed;

public interface rx8 {
}
