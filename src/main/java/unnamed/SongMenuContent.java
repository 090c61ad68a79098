package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The menu content of a stored song (kind 1: StoredSongMenu), shown by DispatchLambda 22. */
public final class SongMenuContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final SongHolder song;
    public final int kind;

    public SongMenuContent(SongHolder song, int kind) {
        this.song = song;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        StoredSongMenuKt.StoredSongMenu(song, composer, 0);
        return Unit.INSTANCE;
    }
}
