// Lyrics fetched for a song: their text and the provider that gave them.
package unnamed;

public final class LyricsSource {
    public final String provider;
    public final String text;

    public LyricsSource(String provider, String text) {
        this.provider = provider;
        this.text = text;
    }
}
