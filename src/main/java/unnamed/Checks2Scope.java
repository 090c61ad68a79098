// A scope holding one step value that HttpClientConfigurator's lambdas set and clear through Checks2.
package unnamed;

public final class Checks2Scope {
    /** The step set last; -1 when cleared. */
    public int step = -1;
}
