// Outcome of one connect attempt in OkHttp's fast-fallback connect: the plan tried, the plan to try next, or the failure.
package unnamed;

public final class ProducerResult {
    public final Source plan;
    public final Source nextPlan;
    public final Throwable throwable;

    public ProducerResult(Source plan, Source nextPlan, Throwable throwable, int defaults) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }

    public boolean isSuccess() {
        return nextPlan == null && throwable == null;
    }
}
