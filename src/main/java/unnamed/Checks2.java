// Sets and clears a Checks2Scope's step, as HttpClientConfigurator's lambdas do.
package unnamed;

public final class Checks2 {
    /** The default value ModelServiceFactory's case 11 hands out: none. */
    public static final Object DEFAULT_VALUE = null;

    /** The space below the queue's last row. */
    public static final kotlin.jvm.functions.Function3 spacerContent = QueueContentKt.getQueueBottomSpacer();

    private Checks2() {
    }

    public static void update(Checks2Scope scope, int step) {
        scope.step = step;
    }

    public static void reset(Checks2Scope scope) {
        scope.step = -1;
    }
}
