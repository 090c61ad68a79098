package unnamed;

public final class RefusedStreamHandler extends StreamHandler {
    @Override
    public final void onStreamReset(StreamState stream) {
        // Any reset stream is closed with REFUSED_STREAM and no exception.
        stream.close(StreamErrorCode.REFUSED_STREAM, null);
    }
}
