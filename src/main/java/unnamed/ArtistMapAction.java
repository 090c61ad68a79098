/*
 * Wraps one write of a song-artist link as a function of a SQLite connection, to be run later on a
 * connection the caller supplies. The constructor fixes the DAO whose writers do the work, the
 * link, and a kind code that picks the write. invoke returns Unit, so only the write matters.
 */
package unnamed;

import com.music.vivi.db.entities.SongArtistMap;
import androidx.sqlite.SQLiteConnection;
import com.music.vivi.db.DatabaseDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArtistMapAction implements Function1 {
    public final int kind;
    public final SongArtistMap artistMap;
    public final DatabaseDao owner;

    public ArtistMapAction(DatabaseDao owner, SongArtistMap artistMap, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.artistMap = artistMap;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection target = (SQLiteConnection) obj;
        // kind 0 upserts the link; any other kind inserts it unless it is stored.
        switch (this.kind) {
            case 0:
                // getClass() throws NullPointerException on a null connection, so a null target
                // fails here before the DAO is reached.
                target.getClass();
                this.owner.songArtistMapUpserter.upsert(target, this.artistMap);
                break;
            default:
                target.getClass();
                this.owner.songArtistMapWriter.insert(target, this.artistMap);
                break;
        }
        return Unit.INSTANCE;
    }
}
