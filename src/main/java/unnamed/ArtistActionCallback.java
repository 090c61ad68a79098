/*
 * Applies one stored artist write to a database connection supplied at call time. The DAO, the
 * artist and the kind are fixed at construction, and invoke returns Unit for every kind.
 */
package unnamed;

import com.music.vivi.db.entities.ArtistEntity;
import androidx.sqlite.SQLiteConnection;
import com.music.vivi.db.DatabaseDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 goes through viewModel.artistWriter, kind 1 through viewModel.artistReplacer, and any other kind through
 * viewModel.artistUpdater.
 */
public final class ArtistActionCallback implements Function1 {
    public final int kind;
    public final DatabaseDao viewModel;
    public final ArtistEntity artist;

    /**
     * Arguments come in the order DAO, artist, kind, which differs from the field order, so
     * callers pass the kind last.
     */
    public ArtistActionCallback(DatabaseDao viewModel, ArtistEntity artistEntity, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.artist = artistEntity;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        DatabaseDao viewModel = this.viewModel;
        // The argument must be a SQLiteConnection; any other type fails on this cast.
        SQLiteConnection connection = (SQLiteConnection) arg;
        ArtistEntity artistEntity = this.artist;
        // Only 0 and 1 are matched exactly, so a negative or large kind such as 7 also reaches
        // artistUpdater.handle.
        switch (i) {
            case 0:
                viewModel.artistWriter.insert(connection, artistEntity);
                return unit;
            case 1:
                viewModel.artistReplacer.insert(connection, artistEntity);
                return unit;
            default:
                viewModel.artistUpdater.handle(connection, artistEntity);
                return unit;
        }
    }
}
