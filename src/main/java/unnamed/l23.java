// The owner whose private step ActionSuspendLambda call site 7 runs from a coroutine: a(l23) is the static accessor
// Kotlin makes for a lambda's call to a private member. No other line names l23, so the step has no body here.
package unnamed;

public final class l23 {
    public static void a(l23 owner) {
    }
}
