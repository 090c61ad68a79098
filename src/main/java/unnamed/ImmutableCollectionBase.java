/** Read-only list base of the immutable lists (Kotlin's AbstractList, with size, get and indexOf from the subclass). */
package unnamed;

public abstract class ImmutableCollectionBase extends kotlin.collections.AbstractList {
    /** The int is the defaults mask of the Kotlin constructor; it changes nothing. */
    protected ImmutableCollectionBase(int defaults) {
    }
}
