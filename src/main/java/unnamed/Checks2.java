// Sets and clears a Checks2Scope's step, as HttpClientConfigurator's lambdas do.
package unnamed;

public final class Checks2 {
    private Checks2() {
    }

    public static void update(Checks2Scope scope, int step) {
        scope.step = step;
    }

    public static void reset(Checks2Scope scope) {
        scope.step = -1;
    }
}
