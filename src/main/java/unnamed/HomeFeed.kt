/** What the home feed (QuickPicksViewModel) reads: the library's items and queries, the home page of the music API and the feed's settings. */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.music.innertube.YouTube
import com.music.innertube.models.SongItem
import com.music.innertube.models.YTItem
import com.music.innertube.models.filterYoutubeShorts
import com.music.innertube.pages.HomePage
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.App
import com.music.vivi.db.InternalDatabase
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.SpeedDialItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** An item of the library that the home feed shows: a song, an album or an artist. */
interface LocalItem

data class AlbumHolder(val album: AlbumEntity, val artists: List<ArtistEntity>) : LocalItem

data class ArtistHolder(val artist: ArtistEntity) : LocalItem

/** A song the music API relates to one of the seed songs (liked or recently played). */
data class DailyDiscoverItem(val seed: SongHolder, val recommendation: SongItem)

/** Items like a song or artist of the library, under its title. */
data class SimilarRecommendation(val title: String, val items: List<YTItem>)

/** Where the quick picks come from: the most played and forgotten songs, or the songs related to the last one played. */
enum class QuickPicks { QUICK_PICKS, LAST_LISTEN }

/** The home feed's settings. */
object SettingKeys {
    val QUICK_PICKS = stringPreferencesKey("quickPicks")
    /** Hides music videos from the lists (the queue's video-songs setting). */
    val ENABLED = PreferenceKeys.videoSongsKey
    val HIDE_EXPLICIT = PreferenceKeys.explicitKey
    val HIDE_YOUTUBE_SHORTS = booleanPreferencesKey("hideYoutubeShorts")
}

/** The settings store as the home feed reaches it (SettingsStore is also the Java name of SettingsStore.kt's functions). */
typealias SettingsStore = SettingsStoreAccess

object SettingsStoreAccess {
    fun of(context: Context): DataStore<Preferences> = context.dataStore

    suspend fun <T> get(store: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T): T = store.data.first()[key] ?: defaultValue
}

/** The signed-in account's store. */
typealias SessionState = AccountStore

/** Without the music videos when hide is set. */
fun List<SongHolder>.filterVideoSongs(hide: Boolean): List<SongHolder> = if (hide) filterNot { it.song.isVideo } else this

/** The pinned songs of the speed dial, kept in order as song ids in the settings store. */
class SpeedDialDao(private val context: Context, private val database: MusicDatabase) {
    fun getAll(): Flow<List<SongHolder>> = context.dataStore.data.map { it[SpeedDialKey].orEmpty().split(",").filter(String::isNotEmpty) }
        .flatMapLatest { ids -> if (ids.isEmpty()) flowOf(emptyList()) else flowOf(ids.mapNotNull { database.dao.song(it).first() }) }

    /** Pins the item's song last (the speed dial toggle, UpdateCheckSuspendLambda kind 10). */
    suspend fun insert(item: SpeedDialItem) {
        context.dataStore.edit { it[SpeedDialKey] = (ids(it) - item.id + item.id).joinToString(",") }
    }

    suspend fun delete(id: String) {
        context.dataStore.edit { it[SpeedDialKey] = (ids(it) - id).joinToString(",") }
    }

    private fun ids(preferences: Preferences) = preferences[SpeedDialKey].orEmpty().split(",").filter(String::isNotEmpty)
}

/** The speed dial as the toggle reaches it from the Room database: the one kept in the settings store. */
val InternalDatabase.speedDialDao get() = SpeedDialDao(App.context, MusicDatabase(this))

val SpeedDialKey = stringPreferencesKey("speedDial")

/** The library's queries of the home feed. */
class LocalDatabase(context: Context, private val database: MusicDatabase) {
    val dao = database.dao
    val db = this
    val speedDialDao = SpeedDialDao(context, database)

    /** Runs the block in one transaction on the database's transaction executor. */
    fun query(block: MusicDatabase.() -> Unit) = database.query(block)

    fun mostPlayedSongs(since: Long, limit: Int, offset: Int = 0) = database.mostPlayedSongs(since, limit, offset)

    fun mostPlayedAlbums(since: Long, limit: Int, offset: Int = 0): Flow<List<AlbumHolder>> =
        database.mostPlayedAlbums(since, limit, offset).map { albums -> albums.map { AlbumHolder(it.album, dao.albumArtists(it.album.id)) } }

    fun mostPlayedArtists(since: Long, limit: Int = 10): Flow<List<ArtistHolder>> =
        dao.mostPlayedArtists(since, limit).map { artists -> artists.map(::ArtistHolder) }

    /** The songs listened to longest in the last 30 days. */
    fun quickPicks(): Flow<List<SongHolder>> = dao.quickPicks(System.currentTimeMillis() - MONTH, 30)

    /** The songs listened to longest of those not played in the last 30 days. */
    fun forgottenFavorites(): Flow<List<SongHolder>> = dao.forgottenFavorites(System.currentTimeMillis() - MONTH, 30)

    suspend fun hasRelatedSongs(songId: String) = getRelatedSongs(songId).first().isNotEmpty()

    fun getRelatedSongs(songId: String) = dao.relatedSongs(songId)

    private companion object {
        const val MONTH = 30 * 24 * 60 * 60 * 1000L
    }
}

/** The music API's home page and its chips' pages, filtered as the settings say. */
class MusicRepository {
    suspend fun loadHomePage(hideExplicit: Boolean, hideVideoSongs: Boolean, hideYoutubeShorts: Boolean): HomePage? =
        page(null, hideExplicit, hideVideoSongs, hideYoutubeShorts)

    suspend fun loadChip(chip: HomePage.Chip): HomePage? {
        val store = SettingsStoreAccess.of(App.context)
        return page(
            chip.params,
            SettingsStoreAccess.get(store, SettingKeys.HIDE_EXPLICIT, false),
            SettingsStoreAccess.get(store, SettingKeys.ENABLED, false),
            SettingsStoreAccess.get(store, SettingKeys.HIDE_YOUTUBE_SHORTS, false),
        )
    }

    private suspend fun page(params: String?, hideExplicit: Boolean, hideVideoSongs: Boolean, hideYoutubeShorts: Boolean) =
        YouTube.browse("FEmusic_home", params).onFailure { it.printStackTrace() }.getOrNull()?.let { page ->
            HomePage(page.items.map { section ->
                val items = section.items.filterNot { it is SongItem && (hideExplicit && it.explicit || hideVideoSongs && it.isVideoSong) }
                HomePage.Section(section.title.orEmpty(), null, null, section.endpoint?.browseId, items.filterYoutubeShorts(hideYoutubeShorts), section.endpoint)
            }.filter { it.items.isNotEmpty() || it.endpoint != null }, page.chips)
        }
}
