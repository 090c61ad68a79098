/*
 * Tree node with two children; accept visits this node first, then the whole left subtree, then
 * the right.
 */
package unnamed;

public final class PairNode extends TreeNode {
    public TreeNode left;
    public TreeNode right;

    public PairNode(int i) {
        super(i);
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
        this.left.accept(visitor);
        this.right.accept(visitor);
    }
}
