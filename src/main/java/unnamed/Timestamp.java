// A lyric line's time in the song, in milliseconds (a long value class, boxed as a function receives it).
package unnamed;

public final class Timestamp {
    public final long value;

    public Timestamp(long value) {
        this.value = value;
    }
}
