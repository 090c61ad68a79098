// The registry whose eventSink DispatchTask's kind 17 posts an event to.
package unnamed;

public final class ControllerRegistry {
    public final Object eventSink;

    public ControllerRegistry(EventSink eventSink) {
        this.eventSink = eventSink;
    }
}
