/*
 * Wraps a source so the end of its data is reported once. The first -1 from the underlying read
 * marks the source exhausted and completes it as FINISHED, while closing before that completes it
 * as INCOMPLETE. Later reads return -1 without touching the underlying source, and reads after
 * close throw.
 */
package unnamed;

import okio.Buffer;

public final class EofAwareSource extends BaseSource {
    public boolean exhausted;

    @Override
    public final void close() {
        if (closed) {
            return;
        } else {
            if (!exhausted)
                complete(SourceCodec.INCOMPLETE);
            closed = true;
            return;
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        sink.getClass();
        if (byteCount < 0L) {
            Preconditions.throwInvalidArgument(CodeHelpers.prefixed(byteCount, "byteCount < 0: "));
            return 0L;
        } else if (closed) {
            Preconditions.throwIllegalState("closed");
            return 0L;
        } else if (exhausted) {
            return -1L;
        } else {
            long n = super.read(sink, byteCount);
            if (n == -1L) {
                exhausted = true;
                complete(SourceResult.FINISHED);
                return -1L;
            }
            return n;
        }
    }

    public EofAwareSource(SourceCodec source, SourceTimeout timeout) {
        super(source, timeout);
    }

}
