/** The lyrics providers that ProviderQueryJob asks in turn, their on/off settings, the results' cache and the result handler. */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.music.lrclib.LrcLib

/** A lyrics source: on while its setting is, it hands each lyrics text it finds for a song to the callback. */
interface LyricsProvider {
    val name: String
    fun isEnabled(context: Context): Boolean
    suspend fun fetchAll(id: String, title: String, artist: String, duration: Int, album: String, callback: (String) -> Unit)

    /** The first lyrics text the provider finds for the song, or LYRICS_NOT_FOUND. */
    suspend fun getLyrics(id: String, title: String, artist: String, duration: Int, album: String?): Result<String> = runCatching {
        var found: String? = null
        fetchAll(id, title, artist, duration, album.orEmpty()) { if (found == null) found = it }
        found ?: "LYRICS_NOT_FOUND"
    }
}

/** LRCLIB: each track matching the title and artist gives its synced lyrics, else its plain ones. */
object LrcLibLyricsProvider : LyricsProvider {
    val enabledKey = booleanPreferencesKey("enableLrcLib")
    override val name = "LrcLib"
    override fun isEnabled(context: Context) = context.dataStore.get(enabledKey, true)
    override suspend fun fetchAll(id: String, title: String, artist: String, duration: Int, album: String, callback: (String) -> Unit) {
        for (track in LrcLib.searchTracks(title, artist).getOrThrow()) {
            (track.syncedLyrics ?: track.plainLyrics)?.let(callback)
        }
    }
}

/** What the lyrics query reads: the context for the providers' settings and the cache of each song's results. */
class ProviderRegistry(val context: Context) {
    val cache = HashMap<String, List<Any?>>()
}

/** One lyrics result, with its place (the provider's, or the result's in the list) and the provider that found it. */
data class LyricsResult(val index: Int, val providerName: String, val lyrics: String)

/** Told of each result as it comes in. */
fun interface ResultListener {
    fun onResult(result: LyricsResult)
}

/** A provider's callback (kind 12): each lyrics text joins the results list as a LyricsResult and goes to the listener. */
class ProviderResultHandler(val kind: Int, val provider: LyricsProvider, val results: List<Any?>, val listener: ResultListener) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lyrics: String) {
        val result = LyricsResult(results.size, provider.name, lyrics)
        (results as MutableList<Any?>).add(result)
        listener.onResult(result)
    }
}
