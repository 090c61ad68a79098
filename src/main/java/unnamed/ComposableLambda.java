// A Kotlin lambda of the given arity (kotlin.jvm.internal.Lambda), as PagePanelContent, a composable body of three arguments, extends it.
package unnamed;

public abstract class ComposableLambda extends kotlin.jvm.internal.Lambda<Object> {
    protected ComposableLambda(int arity) {
        super(arity);
    }
}
