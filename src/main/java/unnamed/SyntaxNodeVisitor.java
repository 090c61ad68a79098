// Rhino's ast.NodeVisitor under the name TypedNode uses.
package unnamed;

public interface SyntaxNodeVisitor extends org.mozilla.javascript.ast.NodeVisitor {
}
