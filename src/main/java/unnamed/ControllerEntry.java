// What DispatchedTask's kind 15 hands, with a SessionRegistry's callbacks, to CallbackDispatcher.dispatch.
package unnamed;

public final class ControllerEntry {
}
