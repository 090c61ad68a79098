// A controller as DispatchedTask's kind 10 files it under a media id: d is its id (ControllerId), mapped back to the media id.
package unnamed;

public final class ControllerInfo {
    public final ControllerId d;

    public ControllerInfo(ControllerId id) {
        this.d = id;
    }
}
