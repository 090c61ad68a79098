// Rhino's ast.NodeVisitor under the name TransitionSet uses.
package unnamed;

public interface TransitionVisitor extends org.mozilla.javascript.ast.NodeVisitor {
}
