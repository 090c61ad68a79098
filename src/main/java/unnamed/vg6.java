// The value DispatchLambda's branch 28 passes to g42 beside its list (its payload); no line reads a member of it.
package unnamed;

public interface vg6 {
}
