// Walks the children of a parse-tree Node in order.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NodeIterator implements Iterator<Node> {
    private Node cursor;

    public NodeIterator(Node parent) {
        this.cursor = parent.firstChild;
    }

    @Override
    public boolean hasNext() {
        return cursor != null;
    }

    @Override
    public Node next() {
        if (cursor == null) {
            throw new NoSuchElementException();
        }
        Node node = cursor;
        cursor = cursor.next;
        return node;
    }
}
