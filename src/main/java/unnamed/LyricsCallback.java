/*
 * Applies one lyrics entity to the database connection it is given. Kind 0 inserts it through the
 * owner DAO's lyricsWriter, and any other kind upserts it through lyricsUpdater. Both return Unit.
 */
package unnamed;

import com.music.vivi.db.entities.LyricsEntity;
import androidx.sqlite.SQLiteConnection;
import com.music.vivi.db.DatabaseDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LyricsCallback implements Function1 {
    public final int kind;
    public final DatabaseDao owner;
    public final LyricsEntity entity;

    public LyricsCallback(DatabaseDao owner, LyricsEntity entity, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object session) {
        Unit done = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                ((SQLiteConnection)session).getClass();
                // The preceding getClass call makes a null session fail with NullPointerException
                // before the writer is reached.
                this.owner.lyricsWriter.insert(((SQLiteConnection)session), this.entity);
                return done;
            }
            default: {
                ((SQLiteConnection)session).getClass();
                this.owner.lyricsUpdater.upsert(((SQLiteConnection)session), this.entity);
                return done;
            }
        }
    }
}
