// A word of a lyric line with its start and end, in milliseconds from the line's start.
package unnamed;

public final class TimedWord {
    public final String text;
    public final Long start;
    public final Long end;

    public TimedWord(String text, Long start, Long end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
