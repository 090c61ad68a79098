// An entry of a ListNode.
package unnamed;

public abstract class ListEntryNode extends TreeNode {
    public ListEntryNode(int pos) {
        super(pos);
    }
}
