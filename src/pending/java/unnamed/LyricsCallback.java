package unnamed;

import com.music.vivi.db.entities.LyricsEntity;

/**
 * Runs inside a database transaction. Kind 0 inserts the entity and any other kind replaces it.
 */
public final class LyricsCallback implements Callback1 {
    public final int kind;
    public final LyricsDatabase owner;
    public final LyricsEntity entity;

    public LyricsCallback(LyricsDatabase owner, LyricsEntity entity, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object session) {
        UnitResult done = UnitResult.INSTANCE;
        switch(this.kind) {
            case 0: {
                ((DbTransaction)session).getClass();
                this.owner.lyricsWriter.insert(((DbTransaction)session), this.entity);
                return done;
            }
            default: {
                ((DbTransaction)session).getClass();
                this.owner.lyricsUpdater.replace(((DbTransaction)session), this.entity);
                return done;
            }
        }
    }
}
