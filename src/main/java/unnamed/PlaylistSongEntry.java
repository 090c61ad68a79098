/*
 * Room result row that pairs a playlist-song link with the song it refers to, with value equality
 * and hashing over both parts.
 */
package unnamed;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.music.vivi.db.entities.PlaylistSongMap;
import com.music.vivi.db.entities.SongEntity;

/**
 * Represents a single playlist song entry, which glues a playlist song reference map with its associated song
 */
public final class PlaylistSongEntry {
    
    @Embedded
    public final PlaylistSongMap map;
    /**
     * Room fills this from the SongEntity whose id column matches the parent row's songId column.
     */
    @Relation(entity = SongEntity.class, parentColumn = "songId", entityColumn = "id")
    public final SongHolder song;

    public PlaylistSongEntry(PlaylistSongMap map, SongHolder song) {
        this.map = map;
        this.song = song;
    }

    @Override
    public final boolean equals(Object o) {
        // Both fields must be non-null, because equals and hashCode call methods on them directly.
        if (this == o) return true;
        if (!(o instanceof PlaylistSongEntry)) return false;
        final PlaylistSongEntry other = (PlaylistSongEntry) o;
        if (!this.map.equals(other.map)) return false;
        if (!this.song.equals(other.song)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination: 31 × hash(map) + hash(song).
        int result = this.map.hashCode() * 31;
        result = this.song.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return "PlaylistSong(map=" + this.map + ", song=" + this.song + ")";
    }
    
}
