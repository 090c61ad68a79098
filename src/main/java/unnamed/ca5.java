// The callback DispatchRunnable's kind 19 tells about a t95 holder that is not yet released (d), under its shrunk name.
package unnamed;

public interface ca5 {
    void d(t95 holder);
}
