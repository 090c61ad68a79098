// Where DispatchTask's kind 17 posts a session event, with the code 3 its line passes (ControllerRegistry holds it).
package unnamed;

public interface EventSink {
    void post(SessionEvent event, int code);
}
