// A parse-tree jump (break, continue, try, label ...) with its targets.
package unnamed;

public class JumpNode extends Node {
    public Node target;
    public Node secondaryTarget;
    public Node labelNode;

    public JumpNode(int type) {
        super(type);
    }
}
