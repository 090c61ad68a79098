// Rhino's ast.Scope under the name LayoutChild extends.
package unnamed;

import org.mozilla.javascript.ast.Scope;

public abstract class ScopeNode extends Scope {
    public ScopeNode(int pos) {
        super(pos);
    }
}
