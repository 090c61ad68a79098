// A task that DispatchTask's default kind attaches a TaskCallback to: the callback is stored and attach runs only while
// it is not cancelled.
package unnamed;

public final class ConnectionTask {
    public boolean cancelled;
    public TaskCallback callback;
}
