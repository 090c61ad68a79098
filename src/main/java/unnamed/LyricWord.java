// A word of a word-synced lyric line: its text and its start and end in seconds.
package unnamed;

public final class LyricWord {
    private final String text;
    private final double start;
    private final double end;

    public LyricWord(String text, double start, double end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    public String text() {
        return text;
    }

    public double start() {
        return start;
    }

    public double end() {
        return end;
    }
}
