// A settings switch's thumb content, as BooleanContentLambda.
package unnamed;

public final class BooleanKindLambda extends BooleanContentLambda {
    public BooleanKindLambda(boolean checked, int kind) {
        super(checked, kind);
    }
}
