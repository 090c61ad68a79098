// Rhino ast.AstNode whose walk is accept(SyntaxNodeVisitor).
package unnamed;

import org.mozilla.javascript.Token;
import org.mozilla.javascript.ast.AstNode;

public abstract class SyntaxNode extends AstNode {
    public SyntaxNode(int pos, int len) {
        super(pos, len);
    }

    public abstract void accept(SyntaxNodeVisitor visitor);

    @Override
    public void visit(org.mozilla.javascript.ast.NodeVisitor visitor) {
        accept(visitor::visit);
    }

    @Override
    public String toSource(int depth) {
        return makeIndent(depth) + Token.typeToName(getType());
    }
}
