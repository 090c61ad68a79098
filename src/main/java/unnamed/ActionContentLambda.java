// A settings switch's thumb content, as BooleanContentLambda.
package unnamed;

public final class ActionContentLambda extends BooleanContentLambda {
    public ActionContentLambda(boolean checked, int kind) {
        super(checked, kind);
    }
}
