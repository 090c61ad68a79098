// Options handed to AppActionSupplier's two-argument constructor, which ignores them.
package unnamed;

public final class ActionOptions {
}
