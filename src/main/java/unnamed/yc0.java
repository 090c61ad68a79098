/** A waiter for the next frame that a frame clock resumes with the frame time, fails, or drops when its caller is cancelled (a()). */
package unnamed;

public abstract class yc0 {
    /** Drops the waiter: later resumes do nothing. */
    public abstract void a();

    public abstract void resumeWithException(Throwable th);
}
