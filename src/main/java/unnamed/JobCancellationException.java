/*
 * Cancellation exception tied to a Job, with value-style equality over message, job and cause, and
 * no captured stack trace.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CopyableThrowable;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException implements CopyableThrowable {
    /**
     * Transient, so Java serialization leaves it out. It may be null, which is printed and
     * compared as NullMarker.NULL.
     */
    public final transient Job job;

    public JobCancellationException(String str, Throwable th, Job job) {
        super(str);
        this.job = job;
        // initCause is called only for a real cause, so the cause stays unset otherwise.
        if (th != null) {
            initCause(th);
        }
    }

    @Override
    public final Throwable createCopy() {
        return null;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof JobCancellationException) {
                JobCancellationException jobCancellationException = (JobCancellationException) obj;
                if (Intrinsics.areEqual(jobCancellationException.getMessage(), getMessage())) {
                    Object obj2 = jobCancellationException.job;
                    if (obj2 == null) {
                        obj2 = NullMarker.NULL;
                    }
                    Object obj3 = this.job;
                    if (obj3 == null) {
                        obj3 = NullMarker.NULL;
                    }
                    if (Intrinsics.areEqual(obj2, obj3)) {
                        if (Intrinsics.areEqual(jobCancellationException.getCause(), getCause())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        // Combines message, job and cause as ((m*31 + j)*31 + c), with a null cause counting as 0,
        // over the same fields equals compares.
        int hashCode = getMessage().hashCode() * 31;
        Object obj = this.job;
        if (obj == null) {
            obj = NullMarker.NULL;
        }
        int hashCode2 = (obj.hashCode() + hashCode) * 31;
        Throwable cause = getCause();
        return hashCode2 + (cause != null ? cause.hashCode() : 0);
    }

    @Override // java.lang.Throwable
    public final String toString() {
        // Appends the job after the standard Throwable text: the class name and message, then ";
        // job=" and the job.
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("; job=");
        Object obj = this.job;
        if (obj == null) {
            obj = NullMarker.NULL;
        }
        sb.append(obj);
        return sb.toString();
    }
}
