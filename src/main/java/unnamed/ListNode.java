/*
 * Container node whose accept walks the tree pre-order: the visitor sees the list itself, then
 * each ListEntryNode in list order.
 */
package unnamed;

import java.util.ArrayList;

public final class ListNode extends ContainerNode {
    public ArrayList<ListEntryNode> children;

    public ListNode(int $startPos) {
        super($startPos);
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
        // The constructor never assigns children, so it must be set before accept is called.
        ArrayList<ListEntryNode> children = this.children;
        java.util.Iterator<ListEntryNode> iterator = children.iterator();
        while (iterator.hasNext()) {
            iterator.next().accept(visitor);
        }
    }
}
