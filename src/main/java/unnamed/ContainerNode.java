// AST node that other nodes are added to as children.
package unnamed;

public abstract class ContainerNode extends TreeNode {
    public ContainerNode(int pos) {
        super(pos);
    }
}
