// Rhino's ast.NodeVisitor under the name the parse-tree node files use; visit's result is ignored there.
package unnamed;

public interface NodeVisitor extends org.mozilla.javascript.ast.NodeVisitor {
}
