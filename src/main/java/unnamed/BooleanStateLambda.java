// A settings switch's thumb content, as BooleanContentLambda.
package unnamed;

public final class BooleanStateLambda extends BooleanContentLambda {
    public BooleanStateLambda(boolean checked, int kind) {
        super(checked, kind);
    }
}
