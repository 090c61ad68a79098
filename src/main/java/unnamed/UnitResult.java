// The unit value that restart lambdas and ContentLambda return (kotlin's Unit in the app; their callers read nothing from it).
package unnamed;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
