package com.music.vivi.db;

import androidx.collection.ArrayMap;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.Insert;
import androidx.room.MapColumn;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.music.vivi.db.entities.AlbumEntity;
import com.music.vivi.db.entities.ArtistEntity;
import com.music.vivi.db.entities.Event;
import com.music.vivi.db.entities.EventWithSong;
import com.music.vivi.db.entities.FormatEntity;
import com.music.vivi.db.entities.LyricsEntity;
import com.music.vivi.db.entities.PlaylistEntity;
import com.music.vivi.db.entities.PlaylistSongMap;
import com.music.vivi.db.entities.RelatedSongMap;
import com.music.vivi.db.entities.SongAlbumMap;
import com.music.vivi.db.entities.SongArtistMap;
import com.music.vivi.db.entities.SongEntity;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import unnamed.ArtistActionCallback;
import unnamed.ArtistMapAction;
import unnamed.DateConverters;
import unnamed.LyricsCallback;
import unnamed.PlaylistSongEntry;
import unnamed.Podcast;
import unnamed.SongHolder;
import unnamed.SongSortType;
import unnamed.TopListenedQuery;

/**
 * The app's DAO. Room writes the annotated queries; the writes of lyrics, artists and song-artist
 * links and the most-listened queries run the app's own statement code on Room's adapters.
 */
@Dao
public abstract class DatabaseDao {
    private final RoomDatabase db;

    public final EntityInsertAdapter<LyricsEntity> lyricsWriter = new EntityInsertAdapter<LyricsEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR ABORT INTO `lyrics` (`id`,`lyrics`,`provider`,`sourceUrl`) VALUES (?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, LyricsEntity entity) {
            bindLyrics(statement, entity);
        }
    };

    public final EntityUpsertAdapter<LyricsEntity> lyricsUpdater = new EntityUpsertAdapter<>(lyricsWriter,
            new EntityDeleteOrUpdateAdapter<LyricsEntity>() {
                @Override
                protected String createQuery() {
                    return "UPDATE `lyrics` SET `id` = ?,`lyrics` = ?,`provider` = ?,`sourceUrl` = ? WHERE `id` = ?";
                }

                @Override
                protected void bind(SQLiteStatement statement, LyricsEntity entity) {
                    bindLyrics(statement, entity);
                    statement.bindText(5, entity.getId());
                }
            });

    public final EntityInsertAdapter<ArtistEntity> artistWriter = artistInsert("INSERT OR IGNORE");
    public final EntityInsertAdapter<ArtistEntity> artistReplacer = artistInsert("INSERT OR REPLACE");

    public final EntityDeleteOrUpdateAdapter<ArtistEntity> artistUpdater = new EntityDeleteOrUpdateAdapter<ArtistEntity>() {
        @Override
        protected String createQuery() {
            return "UPDATE OR ABORT `artist` SET `id` = ?,`name` = ?,`thumbnailUrl` = ?,`channelId` = ?,"
                    + "`lastUpdateTime` = ?,`bookmarkedAt` = ?,`isLocal` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, ArtistEntity entity) {
            bindArtist(statement, entity);
            statement.bindText(8, entity.getId());
        }
    };

    public final EntityInsertAdapter<SongArtistMap> songArtistMapWriter = songArtistMapInsert("INSERT OR IGNORE");

    public final EntityUpsertAdapter<SongArtistMap> songArtistMapUpserter = new EntityUpsertAdapter<>(
            songArtistMapInsert("INSERT"),
            new EntityDeleteOrUpdateAdapter<SongArtistMap>() {
                @Override
                protected String createQuery() {
                    return "UPDATE `song_artist_map` SET `songId` = ?,`artistId` = ?,`position` = ?"
                            + " WHERE `songId` = ? AND `artistId` = ?";
                }

                @Override
                protected void bind(SQLiteStatement statement, SongArtistMap map) {
                    bindSongArtistMap(statement, map);
                    statement.bindText(4, map.getSongId());
                    statement.bindText(5, map.getArtistId());
                }
            });

    public DatabaseDao(RoomDatabase db) {
        this.db = db;
    }

    private static void bindLyrics(SQLiteStatement statement, LyricsEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getLyrics());
        statement.bindText(3, entity.getProvider());
        if (entity.getSourceUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getSourceUrl());
        }
    }

    private static void bindArtist(SQLiteStatement statement, ArtistEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getName());
        bindNullable(statement, 3, entity.getThumbnailUrl());
        bindNullable(statement, 4, entity.getChannelId());
        statement.bindLong(5, DateConverters.fromLocalDateTime(entity.getLastUpdateTime()));
        Long bookmarkedAt = DateConverters.fromLocalDateTime(entity.getBookmarkedAt());
        if (bookmarkedAt == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, bookmarkedAt);
        }
        statement.bindLong(7, entity.isLocal() ? 1 : 0);
    }

    private static void bindSongArtistMap(SQLiteStatement statement, SongArtistMap map) {
        statement.bindText(1, map.getSongId());
        statement.bindText(2, map.getArtistId());
        statement.bindLong(3, map.getPosition());
    }

    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    private static EntityInsertAdapter<ArtistEntity> artistInsert(String verb) {
        return new EntityInsertAdapter<ArtistEntity>() {
            @Override
            protected String createQuery() {
                return verb + " INTO `artist` (`id`,`name`,`thumbnailUrl`,`channelId`,`lastUpdateTime`,"
                        + "`bookmarkedAt`,`isLocal`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, ArtistEntity entity) {
                bindArtist(statement, entity);
            }
        };
    }

    private static EntityInsertAdapter<SongArtistMap> songArtistMapInsert(String verb) {
        return new EntityInsertAdapter<SongArtistMap>() {
            @Override
            protected String createQuery() {
                return verb + " INTO `song_artist_map` (`songId`,`artistId`,`position`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, SongArtistMap map) {
                bindSongArtistMap(statement, map);
            }
        };
    }

    // Writes that run the app's own transaction bodies.

    public void insert(LyricsEntity lyrics) {
        DBUtil.performBlocking(db, false, true, new LyricsCallback(this, lyrics, 0));
    }

    public void upsert(LyricsEntity lyrics) {
        DBUtil.performBlocking(db, false, true, new LyricsCallback(this, lyrics, 1));
    }

    /** Adds the artist unless one with its id is stored. */
    public void insert(ArtistEntity artist) {
        DBUtil.performBlocking(db, false, true, new ArtistActionCallback(this, artist, 0));
    }

    /** Adds the artist, replacing one with its id. */
    public void insertOrReplace(ArtistEntity artist) {
        DBUtil.performBlocking(db, false, true, new ArtistActionCallback(this, artist, 1));
    }

    public void update(ArtistEntity artist) {
        DBUtil.performBlocking(db, false, true, new ArtistActionCallback(this, artist, 2));
    }

    public void upsert(SongArtistMap map) {
        DBUtil.performBlocking(db, false, true, new ArtistMapAction(this, map, 0));
    }

    public void insert(SongArtistMap map) {
        DBUtil.performBlocking(db, false, true, new ArtistMapAction(this, map, 1));
    }

    // The most-listened queries, observed as the tables change.

    public Flow<List<SongHolder>> mostPlayedSongs(long fromTimeStamp, int limit, int offset, Long toTimeStamp) {
        return FlowUtil.createFlow(db, false, new String[] {"song_artist_map", "artist", "song_album_map", "album", "format", "song", "event"},
                new TopListenedQuery(fromTimeStamp, toTimeStamp, limit, offset, this, 0));
    }

    /** The most listened songs from the given time until now. */
    public Flow<List<SongHolder>> mostPlayedSongs(long fromTimeStamp, int limit, int offset) {
        return mostPlayedSongs(fromTimeStamp, limit, offset, System.currentTimeMillis());
    }

    public Flow<List<SongHolder>> mostPlayedSongs(long fromTimeStamp, int limit) {
        return mostPlayedSongs(fromTimeStamp, limit, 0);
    }

    public Flow<List<Podcast>> mostPlayedAlbums(long fromTimeStamp, int limit, int offset, Long toTimeStamp) {
        return FlowUtil.createFlow(db, false, new String[] {"song", "song_album_map", "album", "event"},
                new TopListenedQuery(fromTimeStamp, toTimeStamp, limit, offset, this, 1));
    }

    /** The most listened albums from the given time until now. */
    public Flow<List<Podcast>> mostPlayedAlbums(long fromTimeStamp, int limit, int offset) {
        return mostPlayedAlbums(fromTimeStamp, limit, offset, System.currentTimeMillis());
    }

    // Relation loaders of the most-listened queries: each fills the entries of the keys it is given.

    public void loadArtists(SQLiteConnection connection, ArrayMap map) {
        for (Map.Entry<String, List<ArtistEntity>> entry : artistsOfSongs(new ArrayList<String>(map.keySet())).entrySet()) {
            ((List) map.get(entry.getKey())).addAll(entry.getValue());
        }
    }

    public void loadAlbums(SQLiteConnection connection, ArrayMap map) {
        map.putAll(albumsOfSongs(new ArrayList<String>(map.keySet())));
    }

    public void loadFormats(SQLiteConnection connection, ArrayMap map) {
        for (FormatEntity format : formats(new ArrayList<String>(map.keySet()))) {
            map.put(format.getId(), format);
        }
    }

    public void loadSongs(SQLiteConnection connection, ArrayMap map) {
        for (Map.Entry<String, List<SongEntity>> entry : songsOfAlbums(new ArrayList<String>(map.keySet())).entrySet()) {
            ((List) map.get(entry.getKey())).addAll(entry.getValue());
        }
    }

    @Query("SELECT artist.*, song_artist_map.songId AS songId FROM song_artist_map JOIN artist ON artist.id = song_artist_map.artistId"
            + " WHERE song_artist_map.songId IN (:songIds) ORDER BY song_artist_map.position")
    protected abstract Map<@MapColumn(columnName = "songId") String, List<ArtistEntity>> artistsOfSongs(List<String> songIds);

    @Query("SELECT album.*, song_album_map.songId AS songId FROM song_album_map JOIN album ON album.id = song_album_map.albumId"
            + " WHERE song_album_map.songId IN (:songIds)")
    protected abstract Map<@MapColumn(columnName = "songId") String, AlbumEntity> albumsOfSongs(List<String> songIds);

    @Query("SELECT * FROM format WHERE id IN (:songIds)")
    protected abstract List<FormatEntity> formats(List<String> songIds);

    @Query("SELECT song.*, song_album_map.albumId AS albumKey FROM song_album_map JOIN song ON song.id = song_album_map.songId"
            + " WHERE song_album_map.albumId IN (:albumIds) ORDER BY song_album_map.`index`")
    protected abstract Map<@MapColumn(columnName = "albumKey") String, List<SongEntity>> songsOfAlbums(List<String> albumIds);

    // Room's own queries.

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(SongEntity song);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(AlbumEntity album);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(SongAlbumMap map);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(FormatEntity format);

    @Insert
    public abstract void insert(Event event);

    @Query("UPDATE song SET totalPlayTime = totalPlayTime + :playTime WHERE id = :songId")
    public abstract void incrementTotalPlayTime(String songId, long playTime);

    @Delete
    public abstract void delete(Event event);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(PlaylistEntity playlist);

    @Insert
    public abstract void insert(PlaylistSongMap map);

    @Update
    public abstract void update(PlaylistEntity playlist);

    @Update
    public abstract void update(PlaylistSongMap map);

    @Update
    public abstract void update(SongEntity song);

    @Update
    public abstract void update(AlbumEntity album);

    @Delete
    public abstract void delete(AlbumEntity album);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(RelatedSongMap map);

    @Update
    public abstract void update(LyricsEntity lyrics);

    /** Sets when the song came into the library, or null to take it out. */
    @Query("UPDATE song SET inLibrary = :inLibrary WHERE id = :songId")
    public abstract void inLibrary(String songId, LocalDateTime inLibrary);

    @Transaction
    @Query("SELECT * FROM song WHERE liked ORDER BY title")
    public abstract Flow<List<SongHolder>> likedSongsByNameAsc();

    /** The downloaded songs, by title (their thumbnails stay in the image cache's cleanup). */
    @Transaction
    @Query("SELECT * FROM song WHERE isDownloaded ORDER BY title")
    public abstract Flow<List<SongHolder>> downloadedSongsByNameAsc();

    /** A playlist's song rows from the given position on. */
    @Query("SELECT * FROM playlist_song_map WHERE playlistId = :playlistId AND position >= :from ORDER BY position")
    public abstract List<PlaylistSongMap> playlistSongMaps(String playlistId, int from);

    /** Playlists made here and not linked to the account (no browseId). */
    @Query("SELECT COUNT(*) FROM playlist WHERE browseId IS NULL")
    public abstract Flow<Integer> localPlaylistCount();

    /** Editable playlists linked to the account. */
    @Query("SELECT COUNT(*) FROM playlist WHERE browseId IS NOT NULL AND isEditable")
    public abstract Flow<Integer> accountPlaylistCount();

    @Delete
    public abstract void delete(PlaylistEntity playlist);

    @Query("SELECT * FROM playlist WHERE id = :playlistId")
    public abstract Flow<PlaylistEntity> playlist(String playlistId);

    /** The library's row of an account or catalogue playlist, by its browse id. */
    @Query("SELECT * FROM playlist WHERE browseId = :browseId LIMIT 1")
    public abstract Flow<PlaylistEntity> playlistByBrowseId(String browseId);

    @Transaction
    @Query("SELECT * FROM playlist_song_map WHERE playlistId = :playlistId ORDER BY position")
    public abstract Flow<List<PlaylistSongEntry>> playlistSongs(String playlistId);

    @Delete
    public abstract void delete(PlaylistSongMap map);

    @Query("DELETE FROM playlist_song_map WHERE playlistId = :playlistId")
    public abstract void clearPlaylist(String playlistId);

    @Transaction
    @Query("SELECT * FROM song WHERE id = :songId")
    public abstract Flow<SongHolder> song(String songId);

    @Query("SELECT * FROM format WHERE id = :id")
    public abstract Flow<FormatEntity> format(String id);

    @Query("SELECT * FROM album WHERE id = :albumId")
    public abstract Flow<AlbumEntity> album(String albumId);

    @Transaction
    @Query("SELECT song.* FROM song_album_map JOIN song ON song.id = song_album_map.songId"
            + " WHERE song_album_map.albumId = :albumId ORDER BY song_album_map.`index`")
    public abstract Flow<List<SongHolder>> albumSongs(String albumId);

    @Query("UPDATE song SET isDownloaded = :downloaded, dateDownload = :date WHERE id = :songId")
    public abstract void updateDownloadedInfo(String songId, boolean downloaded, LocalDateTime date);

    @Query("SELECT * FROM artist WHERE id = :id")
    public abstract ArtistEntity getArtistById(String id);

    /** The play history, the latest play first. */
    @Transaction
    @Query("SELECT * FROM event ORDER BY timestamp DESC")
    public abstract Flow<List<EventWithSong>> events();

    @Query("DELETE FROM event")
    public abstract void clearListenHistory();

    @Query("SELECT * FROM lyrics WHERE id = :id")
    public abstract Flow<LyricsEntity> lyrics(String id);

    @Query("UPDATE lyrics SET translatedLyrics = :translatedLyrics, translationLanguage = :translationLanguage WHERE id = :id")
    public abstract void updateTranslation(String id, String translatedLyrics, String translationLanguage);

    @Query("SELECT * FROM artist WHERE id = :id")
    public abstract Flow<ArtistEntity> artist(String id);

    @Query("SELECT * FROM song_artist_map WHERE songId = :songId ORDER BY position")
    public abstract Flow<List<SongArtistMap>> songArtistMaps(String songId);

    // Listening statistics over the play history; a range is (fromTimeStamp, toTimeStamp].

    @Query("SELECT SUM(playTime) FROM event WHERE timestamp > :fromTimeStamp AND timestamp <= :toTimeStamp")
    public abstract Flow<Long> getTotalPlayTimeInRange(long fromTimeStamp, long toTimeStamp);

    /** How many times the song was played (its events). */
    @Query("SELECT COUNT(1) FROM event WHERE songId = :songId")
    public abstract Flow<Integer> getLifetimePlayCount(String songId);

    /** How many times the song was played in the month (1 to 12) of the year, by the events' UTC times. */
    @Query("SELECT COUNT(1) FROM event WHERE songId = :songId"
            + " AND CAST(strftime('%Y', timestamp / 1000, 'unixepoch') AS INTEGER) = :year"
            + " AND CAST(strftime('%m', timestamp / 1000, 'unixepoch') AS INTEGER) = :month")
    public abstract Flow<Integer> getPlayCountByMonth(String songId, int year, int month);

    @Query("SELECT COUNT(DISTINCT songId) FROM event WHERE timestamp > :fromTimeStamp AND timestamp <= :toTimeStamp")
    public abstract Flow<Integer> getUniqueSongCountInRange(long fromTimeStamp, long toTimeStamp);

    @Query("SELECT COUNT(DISTINCT song_artist_map.artistId) FROM event JOIN song_artist_map ON song_artist_map.songId = event.songId"
            + " WHERE event.timestamp > :fromTimeStamp AND event.timestamp <= :toTimeStamp")
    public abstract Flow<Integer> getUniqueArtistCountInRange(long fromTimeStamp, long toTimeStamp);

    @Query("SELECT COUNT(DISTINCT song_album_map.albumId) FROM event JOIN song_album_map ON song_album_map.songId = event.songId"
            + " WHERE event.timestamp > :fromTimeStamp AND event.timestamp <= :toTimeStamp")
    public abstract Flow<Integer> getUniqueAlbumCountInRange(long fromTimeStamp, long toTimeStamp);

    @Query("SELECT * FROM event ORDER BY timestamp LIMIT 1")
    public abstract Flow<Event> firstEvent();

    @Query("SELECT * FROM event WHERE timestamp > :fromTimeStamp AND timestamp <= :toTimeStamp ORDER BY timestamp DESC")
    public abstract Flow<List<Event>> recentEvents(long fromTimeStamp, long toTimeStamp);

    @Query("SELECT artist.* FROM event JOIN song_artist_map ON song_artist_map.songId = event.songId"
            + " JOIN artist ON artist.id = song_artist_map.artistId"
            + " WHERE event.timestamp > :fromTimeStamp AND event.timestamp <= :toTimeStamp"
            + " GROUP BY artist.id ORDER BY SUM(event.playTime) DESC LIMIT :limit")
    public abstract Flow<List<ArtistEntity>> mostPlayedArtists(long fromTimeStamp, int limit, long toTimeStamp);

    /** The most listened artists from the given time until now. */
    public Flow<List<ArtistEntity>> mostPlayedArtists(long fromTimeStamp, int limit) {
        return mostPlayedArtists(fromTimeStamp, limit, System.currentTimeMillis());
    }

    // The home feed's queries.

    @Transaction
    @Query("SELECT * FROM song WHERE liked ORDER BY likedDate")
    public abstract Flow<List<SongHolder>> likedSongsByCreateDateAsc();

    @Transaction
    @Query("SELECT * FROM song WHERE inLibrary IS NOT NULL ORDER BY inLibrary")
    public abstract Flow<List<SongHolder>> songsByCreateDateAsc();

    /** The songs listened to longest since the given time. */
    @Transaction
    @Query("SELECT song.* FROM event JOIN song ON song.id = event.songId WHERE event.timestamp > :fromTimeStamp"
            + " GROUP BY song.id ORDER BY SUM(event.playTime) DESC LIMIT :limit")
    public abstract Flow<List<SongHolder>> quickPicks(long fromTimeStamp, int limit);

    /** The songs listened to longest of those not played since the given time. */
    @Transaction
    @Query("SELECT song.* FROM event JOIN song ON song.id = event.songId GROUP BY song.id"
            + " HAVING MAX(event.timestamp) <= :lastPlayedBefore ORDER BY SUM(event.playTime) DESC LIMIT :limit")
    public abstract Flow<List<SongHolder>> forgottenFavorites(long lastPlayedBefore, int limit);

    /** The song's related songs stored from its related page (related_song_map), and the other songs of the song's artists. */
    @Transaction
    @Query("SELECT song.* FROM song_artist_map seed JOIN song_artist_map other ON other.artistId = seed.artistId"
            + " JOIN song ON song.id = other.songId WHERE seed.songId = :songId AND other.songId != :songId GROUP BY song.id"
            + " UNION SELECT song.* FROM related_song_map JOIN song ON song.id = related_song_map.relatedSongId WHERE related_song_map.songId = :songId")
    public abstract Flow<List<SongHolder>> relatedSongs(String songId);

    /** An artist's songs in the given order over the plays within the time range (the summary asks for the play time, most first). */
    public Flow<List<SongHolder>> artistSongs(String artistId, SongSortType sortType, boolean descending, long fromTimeStamp, long toTimeStamp) {
        return artistSongsByPlayTime(artistId, descending, fromTimeStamp, toTimeStamp);
    }

    @Transaction
    @Query("SELECT song.* FROM song_artist_map JOIN song ON song.id = song_artist_map.songId"
            + " LEFT JOIN event ON event.songId = song.id AND event.timestamp BETWEEN :fromTimeStamp AND :toTimeStamp"
            + " WHERE song_artist_map.artistId = :artistId GROUP BY song.id"
            + " ORDER BY TOTAL(event.playTime) * CASE WHEN :descending THEN -1 ELSE 1 END")
    protected abstract Flow<List<SongHolder>> artistSongsByPlayTime(String artistId, boolean descending, long fromTimeStamp, long toTimeStamp);

    /** The artists of an album's songs. */
    @Query("SELECT DISTINCT artist.* FROM song_album_map JOIN song_artist_map ON song_artist_map.songId = song_album_map.songId"
            + " JOIN artist ON artist.id = song_artist_map.artistId WHERE song_album_map.albumId = :albumId")
    public abstract List<ArtistEntity> albumArtists(String albumId);

    /** Every song of the database. */
    @Transaction
    @Query("SELECT * FROM song")
    public abstract Flow<List<SongHolder>> allSongs();

    @Query("SELECT * FROM artist WHERE name LIKE '%' || :query || '%'")
    public abstract Flow<List<ArtistEntity>> searchArtists(String query);

    /** An artist's songs, in the order they joined the library. */
    @Transaction
    @Query("SELECT song.* FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE song_artist_map.artistId = :artistId ORDER BY song.inLibrary")
    public abstract Flow<List<SongHolder>> artistSongsByCreateDateAsc(String artistId);

    @Query("SELECT * FROM album WHERE title LIKE '%' || :query || '%'")
    public abstract Flow<List<AlbumEntity>> searchAlbums(String query);

    @Query("SELECT * FROM playlist WHERE name LIKE '%' || :query || '%'")
    public abstract Flow<List<PlaylistEntity>> searchPlaylists(String query);

    /** The library's playlists, its bookmarked artists and its bookmarked albums: the library mix's three lists. */
    @Query("SELECT * FROM playlist")
    public abstract Flow<List<PlaylistEntity>> libraryPlaylists();

    @Query("SELECT * FROM artist WHERE bookmarkedAt IS NOT NULL")
    public abstract Flow<List<ArtistEntity>> bookmarkedArtists();

    @Query("SELECT * FROM album WHERE bookmarkedAt IS NOT NULL")
    public abstract Flow<List<AlbumEntity>> bookmarkedAlbums();
}
