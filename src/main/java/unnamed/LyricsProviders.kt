/** The lyrics providers that ProviderQueryJob asks in turn, their on/off settings, the results' cache and the result handler. */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.music.kugou.KuGou
import com.music.lrclib.LrcLib
import com.music.musixmatch.Musixmatch
import com.music.unison.Unison
import com.music.vivi.App
import com.music.youlyplus.YouLyPlus
import kotlinx.coroutines.flow.first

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

/** A provider that is on while its setting is (on when unset). */
abstract class SettingLyricsProvider(override val name: String, setting: String) : LyricsProvider {
    val enabledKey = booleanPreferencesKey(setting)
    override fun isEnabled(context: Context) = context.dataStore.get(enabledKey, true)
}

/** LRCLIB: each track matching the title and artist gives its synced lyrics, else its plain ones. */
object LrcLibLyricsProvider : SettingLyricsProvider("LrcLib", "enableLrcLib") {
    override suspend fun fetchAll(id: String, title: String, artist: String, duration: Int, album: String, callback: (String) -> Unit) {
        for (track in LrcLib.searchTracks(title, artist).getOrThrow()) {
            (track.syncedLyrics ?: track.plainLyrics)?.let(callback)
        }
    }
}

/** Unison: each of its results for the song's video id, title and artist gives its lyrics. */
object UnisonLyricsProvider : SettingLyricsProvider("Unison", "enableUnison") {
    override suspend fun fetchAll(id: String, title: String, artist: String, duration: Int, album: String, callback: (String) -> Unit) {
        Unison.search(id, title, artist).getOrThrow().results.mapNotNull { it.lyrics }.forEach(callback)
    }
}

/** KuGou: the first song found by title and artist, its first lyric candidate's LRC text. */
object KuGouLyricsProvider : SettingLyricsProvider("KuGou", "enableKugou") {
    override suspend fun fetchAll(id: String, title: String, artist: String, duration: Int, album: String, callback: (String) -> Unit) {
        val song = KuGou.searchSongs("$title $artist").getOrThrow().data.info.firstOrNull() ?: return
        val candidate = KuGou.searchLyrics(song.hash, song.duration).getOrThrow().candidates.firstOrNull() ?: return
        callback(KuGou.downloadLyrics(candidate.id, candidate.accessKey).getOrThrow())
    }
}

/** YouLyPlus: the song's timed items, each a line (MappingFunction 5). */
object YouLyPlusLyricsProvider : SettingLyricsProvider("YouLyPlus", "enableYouLyPlus") {
    override suspend fun fetchAll(id: String, title: String, artist: String, duration: Int, album: String, callback: (String) -> Unit) {
        val items = YouLyPlus.getLyrics(title, artist, album.ifEmpty { null }, duration).getOrThrow().lyrics.ifEmpty { return }
        callback(items.joinToString("\n") { MappingFunction(5)(it) as String })
    }
}

/** Musixmatch: the track's subtitle, asked with the user token that `token.get` gave once and the settings keep. */
object MusixmatchLyricsProvider : SettingLyricsProvider("Musixmatch", "enableMusixmatch") {
    val tokenKey = stringPreferencesKey("musixmatchUserToken")
    override suspend fun fetchAll(id: String, title: String, artist: String, duration: Int, album: String, callback: (String) -> Unit) {
        val store = App.context.dataStore
        val token = store.data.first()[tokenKey] ?: Musixmatch.token().getOrThrow().also { token -> store.edit { it[tokenKey] = token } }
        Musixmatch.subtitleBody(Musixmatch.trackSubtitle(title, artist, duration, token).getOrThrow())?.let(callback)
    }
}

/** The providers that the lyrics page's search, the auto-load and the prefetch ask, in this order. */
val lyricsProviders = listOf(LrcLibLyricsProvider, UnisonLyricsProvider, KuGouLyricsProvider, YouLyPlusLyricsProvider, MusixmatchLyricsProvider)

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
