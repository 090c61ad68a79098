package unnamed;

public interface SinkFactory {
    /**
     * Implementations build a Sink for one track group of the given track type.
     */
    Sink createSink(int trackType, MediaTrackGroup trackGroup, int[] adaptivePlayback);
}
