// The controller a command is dispatched for, by DispatchedTask's default kind (ConnectionManager.dispatch); the line reads nothing of it.
package unnamed;

public final class ControllerRef {
}
