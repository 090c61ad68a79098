package unnamed;

public final class BaseRequestDelegate implements le7 {
    public final b44 job;

    public BaseRequestDelegate(b44 job) {
        this.job = job;
    }

    /**
     * Equality and hashCode depend only on job, so equal delegates always hash the same.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof BaseRequestDelegate) {
            b44 otherJob = ((BaseRequestDelegate) other).job;
            if (this.job.equals(otherJob)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public final String toString() {
        return "BaseRequestDelegate(job=" + this.job + ")";
    }
}
