/** The names LambdaDispatcher's kinds in the build use: the database, the played item and its stats, the settings store, and the download of a liked song. */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.offline.DownloadRequest

typealias AppDatabase = MusicDatabase

/** The item a play was of (its media id is the song's id). */
typealias PlayingSong = MediaItem

val MediaItem.id: String get() = mediaId

typealias PlaybackStats = wn6

/** The play's time in each of PlaybackStats' 16 playback states, by state (3: playing). */
val wn6.durations: LongArray get() = LongArray(16) { stats.getPlaybackStateDurationMs(it) }

object SettingsUtils {
    fun dataStore(context: Context): DataStore<Preferences> = DataStoreUtils.getDataStore(context)

    fun <T> get(store: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T): T = DataStoreUtils.getOrDefault(store, key, defaultValue)
}

object StoredList {
    @JvmField
    val EMPTY: List<StreamKey> = emptyList()
}

/** A download request with DownloadRequest's fields in its order. */
fun DownloadSpec(
    id: String, uri: Uri, mimeType: String?, streamKeys: List<StreamKey>, keySetId: ByteArray?,
    customCacheKey: String?, data: ByteArray?, byteRange: DownloadRequest.ByteRange?,
): DownloadRequest = DownloadRequest.Builder(id, uri).setMimeType(mimeType).setStreamKeys(streamKeys).setKeySetId(keySetId)
    .setCustomCacheKey(customCacheKey).setData(data).apply { byteRange?.let { setByteRange(it.offset, it.length) } }.build()
