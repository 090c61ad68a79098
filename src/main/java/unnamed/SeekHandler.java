// What a tapped lyric line's seek goes to: the lyrics page's seek (PlaybackStateLambda mode 1), given the line's time.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SeekHandler {
    private final Function1 seek;

    public SeekHandler(Function1 seek) {
        this.seek = seek;
    }

    public void seek(long timeMs) {
        seek.invoke(new Timestamp(timeMs));
    }
}
