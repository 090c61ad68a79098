/*
 * Runs a ranked listening query on a SQLite connection and maps the rows into holder objects. Each
 * run binds the time window, limit and offset, then steps once to gather ids into keyed maps. It
 * resets the statement and lets the DatabaseDao fill those maps with related rows over the same
 * connection. It then steps again to build entities and pair each one with its related data. The
 * statement is closed in a finally block, and invoke rethrows any throwable unchanged.
 */
package unnamed;

import com.music.vivi.db.entities.AlbumEntity;
import com.music.vivi.db.entities.FormatEntity;
import com.music.vivi.db.entities.SongEntity;

import java.util.ArrayList;
import java.util.List;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.music.vivi.db.DatabaseDao;
import kotlin.jvm.functions.Function1;

/**
 * Query body for the most-listened lists in a time range: kind 0 reads songs, any other kind reads albums.
 */
public final class TopListenedQuery implements Function1 {
    /**
     * Exclusive lower bound: only events with a timestamp strictly greater than this count. It
     * fills placeholders 1, 3 and 5 in both queries.
     */
    public final long $fromTimeStamp;
    /**
     * Inclusive upper bound, bound at placeholders 2, 4 and 6. When it is null those placeholders
     * get SQL NULL. Because no comparison with NULL is true, no event passes the window and both
     * queries return no rows.
     */
    public final Long $toTimeStamp;
    /**
     * Row cap. The songs query binds it twice, to its inner ranking subquery and to its outer
     * LIMIT; the albums query binds it once.
     */
    public final int $limit;
    /**
     * Number of rows skipped by the outer query. In the songs query the offset applies after the
     * inner cap, so limit 10 with offset 5 yields at most 5 songs.
     */
    public final int $offset;
    /**
     * Fills the keyed relation maps between the two passes, using the same connection.
     */
    public final DatabaseDao $loader;
    public final int $kind;

    /**
     * Only stores the window, paging values, loader and kind; nothing touches the database until
     * invoke.
     */
    public TopListenedQuery(final long $fromTimeStamp, final Long $toTimeStamp, final int $limit, final int $offset, final DatabaseDao $loader, final int $kind) {
        this.$kind = $kind;
        this.$fromTimeStamp = $fromTimeStamp;
        this.$toTimeStamp = $toTimeStamp;
        this.$limit = $limit;
        this.$offset = $offset;
        this.$loader = $loader;
    }

    /**
     * The argument must be a SQLiteConnection, otherwise the cast throws ClassCastException, which
     * the catch rethrows unchanged.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            ArrayList result;
            switch (this.$kind) {
                case 0: {
                    result = this.runSongsListened((SQLiteConnection) o);
                    break;
                }
                default: {
                    result = this.runAlbumsListened((SQLiteConnection) o);
                    break;
                }
            }
            return result;
        } catch (final Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private ArrayList runSongsListened(SQLiteConnection connection) {
        // The inner subquery ranks song ids by summed play time within the window and keeps the
        // top limit. The join attaches the song rows, and the outer LIMIT and OFFSET page that
        // set. The outer select names only song columns, so songCountListened and timeListened are
        // computed but never read here.
        SQLiteStatement $stmt = connection.prepare("SELECT `id`, `title`, `duration`, `thumbnailUrl`, `albumId`, `albumName`, `explicit`, `year`, `date`, `dateModified`, `liked`, `likedDate`, `totalPlayTime`, `inLibrary`, `dateDownload`, `isLocal`, `libraryAddToken`, `libraryRemoveToken`, `lyricsOffset`, `romanizeLyrics`, `isDownloaded`, `isUploaded`, `isVideo` FROM (\n        SELECT song.*,\n               (SELECT COUNT(1)\n                FROM event\n                WHERE songId = song.id\n                  AND timestamp > ? AND timestamp <= ?) AS songCountListened,\n               (SELECT SUM(event.playTime)\n                FROM event\n                WHERE songId = song.id\n                  AND timestamp > ? AND timestamp <= ?) AS timeListened\n        FROM song\n        JOIN (SELECT songId\n                     FROM event\n                     WHERE timestamp > ?\n                     AND timestamp <= ?\n                     GROUP BY songId\n                     ORDER BY SUM(playTime) DESC\n                     LIMIT ?)\n        ON song.id = songId\n        LIMIT ?\n        OFFSET ?\n    )");
        try {
            // Placeholders pair up as from and to for the count subquery at 1 and 2, the sum
            // subquery at 3 and 4, and the ranking subquery at 5 and 6. These are followed by the
            // inner LIMIT at 7, the outer LIMIT at 8 and OFFSET at 9.
            $stmt.bindLong(1, this.$fromTimeStamp);
            final Long $to = this.$toTimeStamp;
            if ($to == null) {
                $stmt.bindNull(2);
            } else {
                $stmt.bindLong(2, $to);
            }
            $stmt.bindLong(3, this.$fromTimeStamp);
            if ($to == null) {
                $stmt.bindNull(4);
            } else {
                $stmt.bindLong(4, $to);
            }
            $stmt.bindLong(5, this.$fromTimeStamp);
            if ($to == null) {
                $stmt.bindNull(6);
            } else {
                $stmt.bindLong(6, $to);
            }
            $stmt.bindLong(7, this.$limit);
            $stmt.bindLong(8, this.$limit);
            $stmt.bindLong(9, this.$offset);

            // Indexes are resolved once by column name before stepping, so both passes and every
            // row reuse them.
            final int _columnIndexOfId = StatementColumns.getColumnIndex($stmt, "id");
            final int _columnIndexOfTitle = StatementColumns.getColumnIndex($stmt, "title");
            final int _columnIndexOfDuration = StatementColumns.getColumnIndex($stmt, "duration");
            final int _columnIndexOfThumbnailUrl = StatementColumns.getColumnIndex($stmt, "thumbnailUrl");
            final int _columnIndexOfAlbumId = StatementColumns.getColumnIndex($stmt, "albumId");
            final int _columnIndexOfAlbumName = StatementColumns.getColumnIndex($stmt, "albumName");
            final int _columnIndexOfExplicit = StatementColumns.getColumnIndex($stmt, "explicit");
            final int _columnIndexOfYear = StatementColumns.getColumnIndex($stmt, "year");
            final int _columnIndexOfDate = StatementColumns.getColumnIndex($stmt, "date");
            final int _columnIndexOfDateModified = StatementColumns.getColumnIndex($stmt, "dateModified");
            final int _columnIndexOfLiked = StatementColumns.getColumnIndex($stmt, "liked");
            final int _columnIndexOfLikedDate = StatementColumns.getColumnIndex($stmt, "likedDate");
            final int _columnIndexOfTotalPlayTime = StatementColumns.getColumnIndex($stmt, "totalPlayTime");
            final int _columnIndexOfInLibrary = StatementColumns.getColumnIndex($stmt, "inLibrary");
            final int _columnIndexOfDateDownload = StatementColumns.getColumnIndex($stmt, "dateDownload");
            final int _columnIndexOfIsLocal = StatementColumns.getColumnIndex($stmt, "isLocal");
            final int _columnIndexOfLibraryAddToken = StatementColumns.getColumnIndex($stmt, "libraryAddToken");
            final int _columnIndexOfLibraryRemoveToken = StatementColumns.getColumnIndex($stmt, "libraryRemoveToken");
            final int _columnIndexOfLyricsOffset = StatementColumns.getColumnIndex($stmt, "lyricsOffset");
            final int _columnIndexOfRomanizeLyrics = StatementColumns.getColumnIndex($stmt, "romanizeLyrics");
            final int _columnIndexOfIsDownloaded = StatementColumns.getColumnIndex($stmt, "isDownloaded");
            final int _columnIndexOfIsUploaded = StatementColumns.getColumnIndex($stmt, "isUploaded");
            final int _columnIndexOfIsVideo = StatementColumns.getColumnIndex($stmt, "isVideo");

            // All three maps are keyed by song id. The artist map holds lists for the loader to
            // fill, while the album and format maps start with null values that only mark which
            // ids to load.
            final KeyedMap _collectionArtistMap = new KeyedMap(0);
            final KeyedMap _collectionAlbumMap = new KeyedMap(0);
            final KeyedMap _collectionFormatMap = new KeyedMap(0);

            while ($stmt.step()) {
                final String _tmpKey = $stmt.getText(_columnIndexOfId);
                // The containsKey guard keeps the first list if an id repeats, so a list is never
                // replaced; the null puts below are harmless for repeated ids.
                if (!_collectionArtistMap.containsKey(_tmpKey)) {
                    _collectionArtistMap.put(_tmpKey, new ArrayList());
                }
                final String _tmpKey_1 = $stmt.getText(_columnIndexOfId);
                _collectionAlbumMap.put(_tmpKey_1, null);
                final String _tmpKey_2 = $stmt.getText(_columnIndexOfId);
                _collectionFormatMap.put(_tmpKey_2, null);
            }
            // Reset rewinds the statement for the second pass without rebinding, so the same
            // parameters select the rows again.
            $stmt.reset();
            // The loaders run after every id is collected and before any entity is built, so the
            // lookups in the second pass see filled maps.
            this.$loader.loadArtists(connection, _collectionArtistMap);
            this.$loader.loadAlbums(connection, _collectionAlbumMap);
            this.$loader.loadFormats(connection, _collectionFormatMap);

            final ArrayList _tmpResult = new ArrayList();
            while ($stmt.step()) {
                final String _tmpId;
                _tmpId = $stmt.getText(_columnIndexOfId);
                final String _tmpTitle;
                _tmpTitle = $stmt.getText(_columnIndexOfTitle);
                final int _tmpDuration;
                // Narrowing casts keep only the low 32 bits, so stored values beyond int range
                // wrap.
                _tmpDuration = (int) $stmt.getLong(_columnIndexOfDuration);
                final String _tmpThumbnailUrl;
                // Each nullable column is tested with isNull before reading, so SQL NULL becomes a
                // Java null rather than a read value.
                if ($stmt.isNull(_columnIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = $stmt.getText(_columnIndexOfThumbnailUrl);
                }
                final String _tmpAlbumId;
                if ($stmt.isNull(_columnIndexOfAlbumId)) {
                    _tmpAlbumId = null;
                } else {
                    _tmpAlbumId = $stmt.getText(_columnIndexOfAlbumId);
                }
                final String _tmpAlbumName;
                if ($stmt.isNull(_columnIndexOfAlbumName)) {
                    _tmpAlbumName = null;
                } else {
                    _tmpAlbumName = $stmt.getText(_columnIndexOfAlbumName);
                }
                final boolean _tmpExplicit;
                final int _tmp;
                _tmp = (int) $stmt.getLong(_columnIndexOfExplicit);
                // Flags are stored as integers, and any non-zero value, such as 2, reads as true.
                _tmpExplicit = _tmp != 0;
                final Integer _tmpYear;
                if ($stmt.isNull(_columnIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    // year is boxed so that NULL stays distinct from 0.
                    _tmpYear = (int) $stmt.getLong(_columnIndexOfYear);
                }
                final java.time.LocalDateTime _tmpDate;
                final Long _tmp_1;
                if ($stmt.isNull(_columnIndexOfDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = $stmt.getLong(_columnIndexOfDate);
                }
                // Date columns pass through a nullable Long, so the converter receives null for
                // SQL NULL rather than 0.
                _tmpDate = DateConverters.toLocalDateTime(_tmp_1);
                final java.time.LocalDateTime _tmpDateModified;
                final Long _tmp_2;
                if ($stmt.isNull(_columnIndexOfDateModified)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = $stmt.getLong(_columnIndexOfDateModified);
                }
                _tmpDateModified = DateConverters.toLocalDateTime(_tmp_2);
                final boolean _tmpLiked;
                final int _tmp_3;
                _tmp_3 = (int) $stmt.getLong(_columnIndexOfLiked);
                _tmpLiked = _tmp_3 != 0;
                final java.time.LocalDateTime _tmpLikedDate;
                final Long _tmp_4;
                if ($stmt.isNull(_columnIndexOfLikedDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = $stmt.getLong(_columnIndexOfLikedDate);
                }
                _tmpLikedDate = DateConverters.toLocalDateTime(_tmp_4);
                final long _tmpTotalPlayTime;
                // totalPlayTime, like lyricsOffset below, is treated as non-null and read
                // directly.
                _tmpTotalPlayTime = $stmt.getLong(_columnIndexOfTotalPlayTime);
                final java.time.LocalDateTime _tmpInLibrary;
                final Long _tmp_5;
                if ($stmt.isNull(_columnIndexOfInLibrary)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = $stmt.getLong(_columnIndexOfInLibrary);
                }
                _tmpInLibrary = DateConverters.toLocalDateTime(_tmp_5);
                final java.time.LocalDateTime _tmpDateDownload;
                final Long _tmp_6;
                if ($stmt.isNull(_columnIndexOfDateDownload)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = $stmt.getLong(_columnIndexOfDateDownload);
                }
                _tmpDateDownload = DateConverters.toLocalDateTime(_tmp_6);
                final boolean _tmpIsLocal;
                final int _tmp_7;
                _tmp_7 = (int) $stmt.getLong(_columnIndexOfIsLocal);
                _tmpIsLocal = _tmp_7 != 0;
                final String _tmpLibraryAddToken;
                if ($stmt.isNull(_columnIndexOfLibraryAddToken)) {
                    _tmpLibraryAddToken = null;
                } else {
                    _tmpLibraryAddToken = $stmt.getText(_columnIndexOfLibraryAddToken);
                }
                final String _tmpLibraryRemoveToken;
                if ($stmt.isNull(_columnIndexOfLibraryRemoveToken)) {
                    _tmpLibraryRemoveToken = null;
                } else {
                    _tmpLibraryRemoveToken = $stmt.getText(_columnIndexOfLibraryRemoveToken);
                }
                final int _tmpLyricsOffset;
                _tmpLyricsOffset = (int) $stmt.getLong(_columnIndexOfLyricsOffset);
                final boolean _tmpRomanizeLyrics;
                final int _tmp_8;
                _tmp_8 = (int) $stmt.getLong(_columnIndexOfRomanizeLyrics);
                _tmpRomanizeLyrics = _tmp_8 != 0;
                final boolean _tmpIsDownloaded;
                final int _tmp_9;
                _tmp_9 = (int) $stmt.getLong(_columnIndexOfIsDownloaded);
                _tmpIsDownloaded = _tmp_9 != 0;
                final boolean _tmpIsUploaded;
                final int _tmp_10;
                _tmp_10 = (int) $stmt.getLong(_columnIndexOfIsUploaded);
                _tmpIsUploaded = _tmp_10 != 0;
                final boolean _tmpIsVideo;
                final int _tmp_11;
                _tmp_11 = (int) $stmt.getLong(_columnIndexOfIsVideo);
                _tmpIsVideo = _tmp_11 != 0;
                final SongEntity _tmpSongEntity;
                // The argument order must follow SongEntity's constructor exactly. Many neighbours
                // share a type, such as the booleans and dates, so a swap would still compile but
                // misassign fields.
                _tmpSongEntity = new SongEntity(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpExplicit, _tmpYear, _tmpDate, _tmpDateModified, _tmpLiked, _tmpLikedDate, _tmpTotalPlayTime, _tmpInLibrary, _tmpDateDownload, _tmpIsLocal, _tmpLibraryAddToken, _tmpLibraryRemoveToken, _tmpLyricsOffset, _tmpRomanizeLyrics, _tmpIsDownloaded, _tmpIsUploaded, _tmpIsVideo);

                final String _tmpKey_3;
                _tmpKey_3 = $stmt.getText(_columnIndexOfId);
                // Relations are looked up again by the row's id. Artists go through
                // MapLookup.getValue, while album and format use a plain get that returns whatever
                // the loader left, starting from the null placeholder.
                final Object _result = MapLookup.getValue(_tmpKey_3, _collectionArtistMap);
                final List _tmpArtistsCollection;
                _tmpArtistsCollection = (List) _result;

                final AlbumEntity _tmpAlbum;
                final String _tmpKey_4;
                _tmpKey_4 = $stmt.getText(_columnIndexOfId);
                _tmpAlbum = (AlbumEntity) _collectionAlbumMap.get(_tmpKey_4);

                final FormatEntity _tmpFormat;
                final String _tmpKey_5;
                _tmpKey_5 = $stmt.getText(_columnIndexOfId);
                _tmpFormat = (FormatEntity) _collectionFormatMap.get(_tmpKey_5);
                // Each row yields one SongHolder pairing the song with its artists, album and
                // format.
                _tmpResult.add(new SongHolder(_tmpSongEntity, _tmpArtistsCollection, _tmpAlbum, _tmpFormat));
            }
            return _tmpResult;
        } finally {
            // Closing in finally releases the statement even when a loader, a cast or a
            // constructor throws.
            $stmt.close();
        }
    }

    private ArrayList runAlbumsListened(SQLiteConnection connection) {
        // Each album with at least one event in the window is returned once, grouped by id,
        // ordered by summed play time with the highest first, and then paged by LIMIT and OFFSET.
        // The two correlated subqueries count events and sum play time over all of the album's
        // songs within the window. downloadCount counts the album's distinct mapped songs but is
        // not read below.
        SQLiteStatement _stmt = connection.prepare("\n    SELECT album.*,\n           COUNT(DISTINCT song_album_map.songId) as downloadCount,\n           (SELECT COUNT(1)\n            FROM song_album_map\n                     JOIN event e ON song_album_map.songId = e.songId\n            WHERE albumId = album.id\n              AND e.timestamp > ?\n              AND e.timestamp <= ?) AS songCountListened,\n           (SELECT SUM(e.playTime)\n            FROM song_album_map\n                     JOIN event e ON song_album_map.songId = e.songId\n            WHERE albumId = album.id\n              AND e.timestamp > ?\n              AND e.timestamp <= ?) AS timeListened\n    FROM album\n    JOIN song_album_map ON album.id = song_album_map.albumId\n    WHERE album.id IN (\n        SELECT sam.albumId\n        FROM event\n                 JOIN song_album_map sam ON event.songId = sam.songId\n        WHERE event.timestamp > ?\n          AND event.timestamp <= ?\n        GROUP BY sam.albumId\n        HAVING sam.albumId IS NOT NULL\n    )\n    GROUP BY album.id\n    ORDER BY timeListened DESC\n    LIMIT ? OFFSET ?\n    ");
        try {
            // _argIndex tracks the placeholder being bound: window pairs at 1 and 2, 3 and 4, and
            // 5 and 6, then LIMIT at 7 and OFFSET at 8. Unlike the songs query, there is no second
            // LIMIT.
            int _argIndex = 1;
            final long _tmpFrom;
            _tmpFrom = this.$fromTimeStamp;
            _stmt.bindLong(_argIndex, _tmpFrom);
            _argIndex = 2;
            final Long _tmpTo;
            _tmpTo = this.$toTimeStamp;
            if (_tmpTo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _tmpTo);
            }
            _argIndex = 3;
            _stmt.bindLong(_argIndex, _tmpFrom);
            _argIndex = 4;
            if (_tmpTo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _tmpTo);
            }
            _argIndex = 5;
            _stmt.bindLong(_argIndex, _tmpFrom);
            _argIndex = 6;
            if (_tmpTo == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _tmpTo);
            }
            _argIndex = 7;
            final int _tmpLimit;
            _tmpLimit = this.$limit;
            _stmt.bindLong(_argIndex, _tmpLimit);
            _argIndex = 8;
            final int _tmpOffset;
            _tmpOffset = this.$offset;
            _stmt.bindLong(_argIndex, _tmpOffset);
            final int _columnIndexOfId = StatementColumns.getColumnIndex(_stmt, "id");
            final int _columnIndexOfPlaylistId = StatementColumns.getColumnIndex(_stmt, "playlistId");
            final int _columnIndexOfTitle = StatementColumns.getColumnIndex(_stmt, "title");
            final int _columnIndexOfYear = StatementColumns.getColumnIndex(_stmt, "year");
            final int _columnIndexOfThumbnailUrl = StatementColumns.getColumnIndex(_stmt, "thumbnailUrl");
            final int _columnIndexOfThemeColor = StatementColumns.getColumnIndex(_stmt, "themeColor");
            final int _columnIndexOfSongCount = StatementColumns.getColumnIndex(_stmt, "songCount");
            final int _columnIndexOfDuration = StatementColumns.getColumnIndex(_stmt, "duration");
            final int _columnIndexOfExplicit = StatementColumns.getColumnIndex(_stmt, "explicit");
            final int _columnIndexOfLastUpdateTime = StatementColumns.getColumnIndex(_stmt, "lastUpdateTime");
            final int _columnIndexOfBookmarkedAt = StatementColumns.getColumnIndex(_stmt, "bookmarkedAt");
            final int _columnIndexOfLikedDate = StatementColumns.getColumnIndex(_stmt, "likedDate");
            final int _columnIndexOfInLibrary = StatementColumns.getColumnIndex(_stmt, "inLibrary");
            final int _columnIndexOfDescription = StatementColumns.getColumnIndex(_stmt, "description");
            final int _columnIndexOfIsLocal = StatementColumns.getColumnIndex(_stmt, "isLocal");
            final int _columnIndexOfIsUploaded = StatementColumns.getColumnIndex(_stmt, "isUploaded");
            // songCountListened and timeListened come from the subqueries and are carried into the
            // result beside the album entity rather than inside it.
            final int _columnIndexOfSongCountListened = StatementColumns.getColumnIndex(_stmt, "songCountListened");
            final int _columnIndexOfTimeListened = StatementColumns.getColumnIndex(_stmt, "timeListened");

            // Keyed by album id. Each key gets an empty list that loadSongs fills between the
            // passes.
            final KeyedMap _collectionSongEntityList = new KeyedMap(0);

            while (_stmt.step()) {
                final String _tmpId;
                _tmpId = _stmt.getText(_columnIndexOfId);
                // Because the query groups by album.id, each id appears once per pass; the guard
                // would keep the first list anyway.
                if (!_collectionSongEntityList.containsKey(_tmpId)) {
                    _collectionSongEntityList.put(_tmpId, new ArrayList());
                }
            }
            // The rewind reuses the eight bound parameters for the building pass.
            _stmt.reset();
            this.$loader.loadSongs(connection, _collectionSongEntityList);

            final ArrayList _tmpResult = new ArrayList();
            while (_stmt.step()) {

                // COUNT never yields NULL, but SUM over no rows, or over only NULL play times,
                // does. Both are therefore read into boxed types, and such an album gets a null
                // time.
                final Integer _tmpSongCountListened;
                if (_stmt.isNull(_columnIndexOfSongCountListened)) {
                    _tmpSongCountListened = null;
                } else {
                    _tmpSongCountListened = (int) _stmt.getLong(_columnIndexOfSongCountListened);
                }
                // This variable holds the timeListened column.
                final Long _songCountListened;
                if (_stmt.isNull(_columnIndexOfTimeListened)) {
                    _songCountListened = null;
                } else {
                    _songCountListened = _stmt.getLong(_columnIndexOfTimeListened);
                }

                final String _tmpId_1;
                _tmpId_1 = _stmt.getText(_columnIndexOfId);
                final String _tmpPlaylistId;
                if (_stmt.isNull(_columnIndexOfPlaylistId)) {
                    _tmpPlaylistId = null;
                } else {
                    _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId);
                }
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                final Integer _tmpYear;
                if (_stmt.isNull(_columnIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) _stmt.getLong(_columnIndexOfYear);
                }
                final String _tmpThumbnailUrl;
                if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl);
                }
                final Integer _tmpThemeColor;
                if (_stmt.isNull(_columnIndexOfThemeColor)) {
                    _tmpThemeColor = null;
                } else {
                    _tmpThemeColor = (int) _stmt.getLong(_columnIndexOfThemeColor);
                }
                final int _tmpSongCount;
                // songCount and duration are narrowed to int without a null check.
                _tmpSongCount = (int) _stmt.getLong(_columnIndexOfSongCount);
                final int _tmpDuration;
                _tmpDuration = (int) _stmt.getLong(_columnIndexOfDuration);
                final boolean _tmpExplicit;
                final int _tmp;
                _tmp = (int) _stmt.getLong(_columnIndexOfExplicit);
                _tmpExplicit = _tmp != 0;
                final java.time.LocalDateTime _tmpLastUpdateTime;
                final Long _tmp_1;
                if (_stmt.isNull(_columnIndexOfLastUpdateTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfLastUpdateTime);
                }
                final java.time.LocalDateTime _tmpLastUpdateTime_1;
                // lastUpdateTime is required. A NULL column, or a conversion that yields null,
                // throws IllegalStateException and abandons the whole list; the finally block
                // still closes the statement.
                _tmpLastUpdateTime_1 = DateConverters.toLocalDateTime(_tmp_1);
                if (_tmpLastUpdateTime_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                } else {
                    _tmpLastUpdateTime = _tmpLastUpdateTime_1;
                }
                final java.time.LocalDateTime _tmpBookmarkedAt;
                final Long _tmp_2;
                if (_stmt.isNull(_columnIndexOfBookmarkedAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfBookmarkedAt);
                }
                _tmpBookmarkedAt = DateConverters.toLocalDateTime(_tmp_2);
                final java.time.LocalDateTime _tmpLikedDate;
                final Long _tmp_3;
                if (_stmt.isNull(_columnIndexOfLikedDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _stmt.getLong(_columnIndexOfLikedDate);
                }
                _tmpLikedDate = DateConverters.toLocalDateTime(_tmp_3);
                final java.time.LocalDateTime _tmpInLibrary;
                final Long _tmp_4;
                if (_stmt.isNull(_columnIndexOfInLibrary)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _stmt.getLong(_columnIndexOfInLibrary);
                }
                _tmpInLibrary = DateConverters.toLocalDateTime(_tmp_4);
                final String _tmpDescription;
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                }
                final boolean _tmpIsLocal;
                final int _tmp_5;
                _tmp_5 = (int) _stmt.getLong(_columnIndexOfIsLocal);
                _tmpIsLocal = _tmp_5 != 0;
                final boolean _tmpIsUploaded;
                final int _tmp_6;
                _tmp_6 = (int) _stmt.getLong(_columnIndexOfIsUploaded);
                _tmpIsUploaded = _tmp_6 != 0;
                final AlbumEntity _tmpAlbumEntity;
                // The argument order must match AlbumEntity's parameters. Several neighbours share
                // a type, so a swap would still compile.
                _tmpAlbumEntity = new AlbumEntity(_tmpId_1, _tmpPlaylistId, _tmpTitle, _tmpYear, _tmpThumbnailUrl, _tmpThemeColor, _tmpSongCount, _tmpDuration, _tmpExplicit, _tmpLastUpdateTime, _tmpBookmarkedAt, _tmpLikedDate, _tmpInLibrary, _tmpDescription, _tmpIsLocal, _tmpIsUploaded);

                final String _tmpKey;
                _tmpKey = _stmt.getText(_columnIndexOfId);
                // The album's songs are fetched by its id from the map the loader filled.
                final Object _result = MapLookup.getValue(_tmpKey, _collectionSongEntityList);
                final List _tmpSongsCollection;
                _tmpSongsCollection = (List) _result;

                // Each Podcast bundles the album, its songs, the event count and the summed play
                // time; the last two may be null.
                _tmpResult.add(new Podcast(_tmpAlbumEntity, _tmpSongsCollection, _tmpSongCountListened, _songCountListened));
            }
            return _tmpResult;
        } finally {
            _stmt.close();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The cast to the type parameter is unchecked and erased, so it performs no runtime check
        // and the original throwable, checked or not, propagates. Declaring a RuntimeException
        // return lets callers write throw, so the compiler treats that branch as ending there.
        throw (T) e;
    }
}
