/** The listening summary ("wrapped") of the year: its state, its pages, the manager that loads and saves it, and the player of its pages' songs. */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.music.innertube.YouTube
import com.music.vivi.db.DatabaseDao
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.network.BaseAddress
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/** The year the summary covers: the current one. */
object WrappedYear {
    @JvmField val YEAR: Int = Calendar.getInstance().get(Calendar.YEAR)
}

/** A song of the year's most listened: its id and title. */
data class SongSummary(val id: String, val title: String)

/** An artist of the year's most listened. */
typealias ArtistRecord = ArtistHolder

/** The pages of the summary; the playlist map gives each the song that plays under it. */
sealed interface WrappedPage {
    /** The page object, under the name the playlist map's builder reads it by. */
    val INSTANCE: WrappedPage get() = this
}

data object DeepCutPage : WrappedPage
data object DeepCutDetailPage : WrappedPage
data object DeepCutSummaryPage : WrappedPage
data object TopSongPage : WrappedPage
data object TopSongDetailPage : WrappedPage
data object TopSongSummaryPage : WrappedPage
data object TopAlbumPage : WrappedPage
data object TopAlbumDetailPage : WrappedPage
data object TopAlbumSummaryPage : WrappedPage
data object TopArtistPage : WrappedPage
data object TopArtistDetailPage : WrappedPage
data object TopArtistSummaryPage : WrappedPage
data object RunnerUpPage : WrappedPage
data object ClosingPage : WrappedPage

/** How the save of the summary's playlist ended. */
sealed interface PlaylistSaveState
data object PlaylistSaved : PlaylistSaveState
data object PlaylistSaveFailed : PlaylistSaveState

/** The summary: the year's most listened songs, artists and album, the song of each page, and the playlist save's end. */
data class WrappedState(
    val topSongs: List<SongSummary> = emptyList(),
    val topArtists: List<ArtistRecord> = emptyList(),
    val topAlbum: Podcast? = null,
    val playlistMap: Map<Any?, Any?> = emptyMap(),
    val playlistSaveState: PlaylistSaveState? = null,
) {
    companion object {
        /** The data class's copy with defaults as the playlist map's builder calls it: its mask (3071) keeps every value but the map. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyDefault(current: WrappedState, a: Any?, b: Long, c: Any?, d: Any?, e: Any?, f: Any?, g: Int, h: Int, i: Int, playlistMap: Map<Any?, Any?>, k: Any?, mask: Int) =
            current.copy(playlistMap = playlistMap)
    }
}

/** The order of a song list; the summary asks for an artist's songs by their play time. */
enum class SongSortType { PLAY_TIME }

/**
 * Loads the summary of WrappedYear.YEAR from the plays, then the song of each page (SuspendTask2 kind 24, which needs five
 * songs), and saves the year's top songs as a library playlist (MusicActionCoroutine 25).
 */
class WrappedManager(val dao: DatabaseDao) : ViewModel() {
    val state = MutableStateFlow(WrappedState())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val start = Calendar.getInstance().apply { set(WrappedYear.YEAR, 0, 1, 0, 0, 0) }.timeInMillis
            val end = Calendar.getInstance().apply { set(WrappedYear.YEAR, 11, 31, 23, 59, 59) }.timeInMillis
            val songs = dao.mostPlayedSongs(start, 50, 0, end).first().map { SongSummary(it.song.id, it.song.title) }
            val artists = dao.mostPlayedArtists(start, 5, end).first().map(::ArtistHolder)
            val album = dao.mostPlayedAlbums(start, 1, 0, end).first().firstOrNull()
            state.update { it.copy(topSongs = songs, topArtists = artists, topAlbum = album) }
            if (songs.size >= 5) {
                @Suppress("UNCHECKED_CAST")
                (SuspendTask2(songs, this@WrappedManager, artists, null, 24) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }
    }

    /** Saves the year's top songs as a library playlist of this name. */
    fun savePlaylist(name: String) = viewModelScope.launch { MusicActionCoroutine(this@WrappedManager, name, 25).invoke(null) }
}

/** The manager under the name the playlist map's builder reads it by. */
typealias WrappedViewModel = WrappedManager

/** MusicActionCoroutine 25's IO step: a new library playlist of the given name holding the year's top songs in their order. */
class WrappedPlaylistSaveBlock(val manager: WrappedManager, val name: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playlist = PlaylistEntity(name = name)
        manager.dao.insert(playlist)
        manager.state.value.topSongs.forEachIndexed { index, song ->
            manager.dao.insert(PlaylistSongMap(playlistId = playlist.id, songId = song.id, position = index))
        }
    }
}

/** Plays a page's song on a player of its own: the stream is asked of the music API off the main thread, then played on it. */
class WrappedAudioService(private val context: Context) {
    private val streamUrls = ConcurrentHashMap<String, String>()
    private var player: ExoPlayer? = null

    /** Plays the song (MusicActionCoroutine 24 on IO). */
    fun play(scope: CoroutineScope, mediaId: String) =
        scope.launch(Dispatchers.IO) { MusicActionCoroutine(this@WrappedAudioService, mediaId, 24).invoke(null) }

    suspend fun preparePlayback(mediaId: String) {
        YouTube.player(mediaId).getOrThrow().url?.let { streamUrls[mediaId] = it }
    }

    /** Plays the prepared stream; on the main thread (ContextBlock 25). */
    fun startPlayback(mediaId: String) {
        val exo = player ?: ExoPlayer.Builder(context).setMediaSourceFactory(DefaultMediaSourceFactory(
            DefaultDataSource.Factory(context, OkHttpDataSource.Factory(OkHttpClient.Builder().addInterceptor(BaseAddress).build())))).build().also { player = it }
        exo.setMediaItem(MediaItem.Builder().setMediaId(mediaId).setUri(streamUrls.remove(mediaId)).build())
        exo.prepare()
        exo.play()
    }

    fun release() {
        player?.release()
        player = null
    }
}

/**
 * A block that MusicActionCoroutine runs on another dispatcher; kind 25 starts a summary page's prepared song on the main thread,
 * kind 13 runs a write on the database in one transaction (on IO).
 */
class ContextBlock(val first: Any?, val second: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 13) return (first as MusicDatabase).transaction { (second as unnamed.musicaction.WriteRequest).write(this) }
        check(kind == 25)
        (second as WrappedAudioService).startPlayback(first as String)
    }
}
