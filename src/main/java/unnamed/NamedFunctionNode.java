// A parse-tree function, named by its name node.
package unnamed;

public class NamedFunctionNode extends SourceNode {
    public StringNode nameNode;

    public NamedFunctionNode(int type) {
        super(type);
    }
}
