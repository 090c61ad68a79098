// A controller's id, the key DispatchedTask's kind 10 maps to a media id (ControllerInfo.d); the line reads nothing else of it.
package unnamed;

public final class ControllerId {
}
