/*
 * SyntaxNode whose type is fixed at 143, dispatching itself to a visitor's visit overload.
 */
package unnamed;

public final class TypedNode extends SyntaxNode {
    public TypedNode(int pos, int len) {
        super(pos, len);
        this.type = 143;
    }

    @Override
    public final void accept(SyntaxNodeVisitor visitor) {

        visitor.visit(this);
    }
}
