/*
 * Scope node that can be placed under a ContainerNode, taking its extent from that parent.
 */
package unnamed;

public abstract class LayoutChild extends ScopeNode {

    public ContainerNode parent;

    public ContainerNode getParent() {
        return parent;
    }

    public void setParent(ContainerNode $parent) {
        parent = $parent;
        // Length stretches from this node's start to the parent's end; a parent at 10 with length
        // 30 and a position of 25 gives 15. Parent and length are set before addChild runs.
        length = $parent.getPosition() + $parent.getLength() - position;
        $parent.addChild(this);
    }

    public LayoutChild(int $startPos) {
        super($startPos);
    }
}
