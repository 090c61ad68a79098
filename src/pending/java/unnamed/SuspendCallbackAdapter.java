package unnamed;

public final class SuspendCallbackAdapter extends yc0 {
    public bw0 continuation;
    public p83 block;

    @Override
    public final void a() {
        // After a() both references are null, so later resume or resumeWithException calls do
        // nothing.
        this.block = null;
        this.continuation = null;
    }

    public final void resume(long value) {
        p83 block = this.block;
        if (block != null) {
            bw0 continuation = this.continuation;
            if (continuation != null) {
                Object result;
                try {
                    // A throw from block is wrapped in sf7 and handed to resumeWith instead of
                    // propagating.
                    result = block.invoke(Long.valueOf(value));
                } catch (Throwable th) {
                    result = new sf7(th);
                }
                continuation.resumeWith(result);
            }
        }
    }

    @Override
    public void resumeWithException(Throwable th) {
        bw0 continuation = this.continuation;
        if (continuation != null) {
            // No-op once the continuation has been cleared by a().
            continuation.resumeWith(b62.m(th));
        }
    }
}
