// A stream format the extractor found, with its delivery protocol ("dash", "hls", "progressive_http", ...).
package unnamed;

public class StreamFormat {
    public final String protocol;

    public StreamFormat(String protocol) {
        this.protocol = protocol;
    }
}
