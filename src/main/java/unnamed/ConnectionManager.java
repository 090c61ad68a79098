// The owner that DispatchedTask's default kind dispatches a command for a controller to.
package unnamed;

public interface ConnectionManager {
    void dispatch(Command command, ControllerRef ref);
}
