// Base of mutable state holders such as DragState.
package unnamed;

public abstract class StateBase {
}
