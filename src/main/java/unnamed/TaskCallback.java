// The callback DispatchTask's default kind stores on a ConnectionTask and then attaches to it.
package unnamed;

public interface TaskCallback {
    void attach(ConnectionTask task);
}
