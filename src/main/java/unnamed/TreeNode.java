// Rhino ast.AstNode whose walk is accept(NodeVisitor): a plain node visits only itself.
package unnamed;

import org.mozilla.javascript.Token;
import org.mozilla.javascript.ast.AstNode;

public abstract class TreeNode extends AstNode {
    public TreeNode(int pos) {
        super(pos);
    }

    public TreeNode(int pos, int len) {
        super(pos, len);
    }

    public void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void visit(org.mozilla.javascript.ast.NodeVisitor visitor) {
        accept(visitor::visit);
    }

    @Override
    public String toSource(int depth) {
        return makeIndent(depth) + Token.typeToName(getType());
    }
}
