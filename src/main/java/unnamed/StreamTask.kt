package unnamed

import android.media.audiofx.LoudnessEnhancer
import androidx.datastore.preferences.core.stringPreferencesKey
import com.music.innertube.YouTube
import com.music.vivi.playback.MusicService
import com.obdenix.innertubex.models.response.PlayerResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.Continuation

/** The audio quality setting (an AudioQuality name). */
val AudioQualityKey = stringPreferencesKey("audioQuality")

/** The IP version setting (an IpVersion name) that MusicService's HTTP client resolves hosts by (ParserHolder). */
val IpVersionKey = stringPreferencesKey("ipVersion")

/** The audio quality the service asks streams in (the `audioQuality` setting); the stream resolver logs it with each fetch. */
enum class AudioQuality { AUTO, HIGH, LOW }

/** A song's stream as the stream resolver (MultiAdapter) stores it: its URL, how long that holds, its format and its loudness. */
class PlaybackData(
    @JvmField val streamUrl: String,
    @JvmField val expiresInSeconds: Long,
    @JvmField val format: PlayerResponse.StreamingData.Format?,
    @JvmField val audioConfig: PlayerResponse.PlayerConfig.AudioConfig?,
)

/**
 * The stream resolver's suspend bodies, by kind: 0 (the range is in a cache) and 1 (the stream URL is cached) set the
 * song's loudness up from its stored format, 2 reads the stored format's length, 3 fetches the stream from the music API
 * (the PlaybackData, or the failure as a Throwable).
 */
class StreamTask private constructor(private val service: MusicService, private val mediaId: String, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    constructor(service: MusicService, mediaId: String, continuation: Continuation<*>?, kind: Int) : this(service, mediaId, kind)
    constructor(mediaId: String, service: MusicService, continuation: Continuation<*>?, kind: Int) : this(service, mediaId, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> service.database.dao.format(mediaId).firstOrNull()?.contentLength
        3 -> YouTube.player(mediaId).fold({ stream ->
            PlaybackData(stream.url, stream.expiresInSeconds, stream.format, stream.audioConfig)
        }, { it })
        else -> setupLoudnessEnhancer(service, mediaId, service.database.dao.format(mediaId).firstOrNull()?.loudnessDb)
    }
}

/** After a fresh fetch (kind 16): the song's loudness is set up from the fetched player config. */
class ServiceTask(private val service: MusicService, private val mediaId: String, private val data: PlaybackData, continuation: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = setupLoudnessEnhancer(service, mediaId, data.audioConfig?.loudnessDb)
}

/**
 * While the song plays, its loudness is evened out: a LoudnessEnhancer on the player's audio session lowers a song louder
 * than the reference level (loudnessDb above 0) by as much, and lifts a quieter one. Without loudness data the enhancer is
 * turned off (MusicServiceCoroutine step 6).
 */
private suspend fun setupLoudnessEnhancer(service: MusicService, mediaId: String, loudnessDb: Double?) {
    if (service.player.currentMediaItem?.mediaId != mediaId) return
    if (loudnessDb == null) {
        MusicServiceCoroutine(6, null, service).invokeSuspend(Unit)
        return
    }
    val enhancer = (service.loudnessEnhancer as? LoudnessEnhancer) ?: LoudnessEnhancer(service.player.audioSessionId).also { service.loudnessEnhancer = it }
    enhancer.setTargetGain((-loudnessDb * 100).toInt())
    enhancer.enabled = true
}

/** Stores a freshly fetched stream's format and loudness under the song's id (kind 0). */
class StoreFormatAction(
    private val mediaId: String, private val format: PlayerResponse.StreamingData.Format?, private val loudnessDb: Double?,
    private val perceptualLoudnessDb: Double?, private val data: PlaybackData, kind: Int,
) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) = database.dao.insert(
        com.music.vivi.db.entities.FormatEntity(mediaId, mimeType = format?.mimeType, bitrate = format?.bitrate, contentLength = format?.contentLength,
            loudnessDb = loudnessDb, perceptualLoudnessDb = perceptualLoudnessDb)
    )
}
