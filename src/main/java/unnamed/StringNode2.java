/*
 * Leaf tree node holding text; accept visits only this node.
 */
package unnamed;

public final class StringNode2 extends TreeNode {
    public String text;

    public StringNode2(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
