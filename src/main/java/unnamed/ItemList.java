/** The children of a node of the hit path tree, as Compose's MutableVector keeps them: an array whose first size slots are in use. */
package unnamed;

public final class ItemList<T> {
    public Object[] elements;
    public int size;

    public ItemList(Object[] elements) {
        this.elements = elements;
    }

    public Object[] getItems() {
        return elements;
    }

    /** Removes the element at index, moving the later ones down, and returns it. */
    public Object removeAt(int index) {
        Object removed = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[--size] = null;
        return removed;
    }
}
