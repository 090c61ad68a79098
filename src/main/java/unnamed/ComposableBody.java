// A lazy list item's composable content (ComposeLambda) under the name the library playlist page's content makes it.
package unnamed;

public final class ComposableBody extends ComposeLambda {
    public ComposableBody(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
