package com.music.vivi.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.music.vivi.db.entities.AlbumEntity;
import com.music.vivi.db.entities.ArtistEntity;
import com.music.vivi.db.entities.Event;
import com.music.vivi.db.entities.FormatEntity;
import com.music.vivi.db.entities.LyricsEntity;
import com.music.vivi.db.entities.PlaylistEntity;
import com.music.vivi.db.entities.PlaylistSongMap;
import com.music.vivi.db.entities.RelatedSongMap;
import com.music.vivi.db.entities.SongAlbumMap;
import com.music.vivi.db.entities.SongArtistMap;
import com.music.vivi.db.entities.SongEntity;

import unnamed.DatabaseBase;
import unnamed.DateConverters;

/** The app's Room database, the file "song.db"; MusicDatabase wraps it for the rest of the app. */
@Database(
        entities = {SongEntity.class, ArtistEntity.class, AlbumEntity.class, PlaylistEntity.class, SongArtistMap.class,
                SongAlbumMap.class, PlaylistSongMap.class, FormatEntity.class, LyricsEntity.class, Event.class, RelatedSongMap.class},
        version = 1,
        exportSchema = false)
@TypeConverters(DateConverters.class)
public abstract class InternalDatabase extends RoomDatabase implements DatabaseBase {
    public static final String DB_NAME = "song.db";

    public abstract DatabaseDao getDao();

    public static InternalDatabase create(Context context) {
        return Room.databaseBuilder(context, InternalDatabase.class, DB_NAME).build();
    }
}
