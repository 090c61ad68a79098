package unnamed;

import com.music.vivi.db.entities.SongArtistMap;

public final class ArtistMapAction implements Function1 {
    public final int kind;
    public final SongArtistMap artistMap;
    public final ArtistMapOwner owner;

    public ArtistMapAction(ArtistMapOwner owner, SongArtistMap artistMap, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.artistMap = artistMap;
    }

    @Override
    public final Object invoke(Object obj) {
        ArtistMapTarget target = (ArtistMapTarget) obj;
        // kind 0 upserts through the repository; any other kind inserts through the dao.
        switch (this.kind) {
            case 0:
                // Throws NullPointerException on a null target before anything is written.
                target.getClass();
                this.owner.repository.upsert(target, this.artistMap);
                break;
            default:
                target.getClass();
                this.owner.dao.insert(target, this.artistMap);
                break;
        }
        return Unit.INSTANCE;
    }
}
