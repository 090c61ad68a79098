// The database as the pages read it from ConstantKeys.musicClientKey (the home cards' play counts).
package unnamed;

import com.music.vivi.db.DatabaseDao;

public final class MusicClient {
    public final DatabaseDao database;

    public MusicClient(DatabaseDao database) {
        this.database = database;
    }

    /** The library's row of a playlist with this browse id, null while it has none. */
    public kotlinx.coroutines.flow.Flow playlistByBrowseId(String browseId) {
        return HomePlaylistCards.playlistByBrowseId(database, browseId);
    }
}
