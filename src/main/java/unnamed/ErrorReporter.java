// The error of a sort compare function called with no script on the stack to give it a scope.
package unnamed;

public final class ErrorReporter {
    public static void reportMissing() {
        throw new IllegalStateException();
    }
}
