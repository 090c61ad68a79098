// The handle that IndexedHandle pairs with an index.
package unnamed;

public interface Handle {
}
