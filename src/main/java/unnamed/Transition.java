// Rhino ast.AstNode whose walk is accept(TransitionVisitor): a plain node visits only itself.
package unnamed;

import org.mozilla.javascript.Token;
import org.mozilla.javascript.ast.AstNode;

public abstract class Transition extends AstNode {
    public Transition(int pos) {
        super(pos);
    }

    public void accept(TransitionVisitor visitor) {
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
