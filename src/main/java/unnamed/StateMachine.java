// The run of SuspendOwner's resume() that its frame (SuspendContinuation5) keeps across the step's suspension: the step's answer once it comes.
package unnamed;

public final class StateMachine {
    public Object answer;
}
