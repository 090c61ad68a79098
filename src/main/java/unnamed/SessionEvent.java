// The event DispatchTask's kind 17 posts to its registry's EventSink; the line reads nothing of it.
package unnamed;

public final class SessionEvent {
}
