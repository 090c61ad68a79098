package unnamed;

import com.music.vivi.db.entities.LyricsEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that stores one song's fetched lyrics in the lyrics database. The argument must be a
 * MusicDatabase or the cast fails.
 */
public final class LyricsUpsertAction implements Function1 {
    public final int kind;
    public final MediaRequest songRef;
    public final LyricsSource lyricsSource;

    public LyricsUpsertAction(MediaRequest songRef, LyricsSource lyricsSource, int kind) {
        this.kind = kind;
        this.songRef = songRef;
        this.lyricsSource = lyricsSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // All three kinds write the same row. The song id is the key, and the text and provider
        // come from the source. The source URL is left null.
        switch (this.kind) {
            case 0:
                String str = this.songRef.getId();
                LyricsSource lyricsSource = this.lyricsSource;
                ((MusicDatabase) obj).getDao().upsert(new LyricsEntity(str, lyricsSource.text, lyricsSource.provider, null));
                return Unit.INSTANCE;
            case 1:
                String str2 = this.songRef.getId();
                LyricsSource lyricsSource2 = this.lyricsSource;
                ((MusicDatabase) obj).getDao().upsert(new LyricsEntity(str2, lyricsSource2.text, lyricsSource2.provider, null));
                return Unit.INSTANCE;
            default:
                String str3 = this.songRef.getId();
                LyricsSource lyricsSource3 = this.lyricsSource;
                ((MusicDatabase) obj).getDao().upsert(new LyricsEntity(str3, lyricsSource3.text, lyricsSource3.provider, null));
                return Unit.INSTANCE;
        }
    }
}
