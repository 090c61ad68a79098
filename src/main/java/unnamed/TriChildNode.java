/*
 * A tree node with two required children and an optional third one, traversed in pre-order by a
 * NodeVisitor.
 */
package unnamed;

public final class TriChildNode extends TreeNode {
    public TreeNode first;
    public TreeNode second;
    public TreeNode optional;

    public TriChildNode(int type) {
        super(type);
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        // The visitor sees this node before any of its children.
        visitor.visit(this);
        // first and second must be set before accept runs, or a NullPointerException follows. Only
        // optional may be null.
        this.first.accept(visitor);
        this.second.accept(visitor);
        TreeNode optional = this.optional;
        if (optional != null) {
            optional.accept(visitor);
        }
    }
}
