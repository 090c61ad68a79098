/** The names MultiCaseSuspendLambda's kinds 3, 5, 7, 9, 12, 13 and 17 read: the playlist move's tasks, the lyrics providers' options, the fonts, the restored settings' keys. */
package unnamed

import android.graphics.Typeface
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Kind 12's local move: the playlist's stored song at `from` goes to `to`, the rows between shift a place, their positions rewritten. */
class MoveTaskLambda(val viewModel: PlaylistViewModel, val from: Int, val to: Int, val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        val playlistId = viewModel.playlist.value?.playlist?.id ?: return
        val maps = database.dao.playlistSongMaps(playlistId, 0).toMutableList()
        if (from !in maps.indices || to !in maps.indices) return
        maps.add(to, maps.removeAt(from))
        maps.forEachIndexed { index, map -> if (map.position != index) database.dao.update(map.copy(position = index)) }
    }
}

/** Kind 12's move on the account, after the stored one: the song now at `to` goes before the one after it (PlaylistSongMoveJob). */
class SyncMoveTaskLambda(val database: MusicDatabase, val viewModel: PlaylistViewModel, val from: Int, val to: Int, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entity = viewModel.playlist.value?.playlist ?: return
        PlaylistSongMoveJob(database.dao, PlaylistEditor(entity.id, PlaylistState(MutableStateFlow(FileHolder(entity)))), to, to).run()
    }
}

/** Kind 5: a lyrics provider offered in the providers' order, by its id and shown name. */
data class LyricsProviderOption(val id: String, val displayName: String, val onSelected: ProviderSelectionCallback)

fun interface ProviderSelectionCallback {
    fun select(id: String)
}

typealias ProviderOptionList = MutableList<LyricsProviderOption>

/** Kind 9: gets the imported font file's path, then the font's name ("custom"). */
fun interface StringConsumer {
    fun invoke(value: String)
}

/** Kind 17: the fonts loaded from the assets, each by its file name and style name ("BoldItalic", ...). */
class FontRegistry(val fonts: Map<String, FontEntry>)

class FontEntry(val fileName: String, val styleName: String, var typeface: Typeface? = null)

/** Kind 13: the lyrics' style as the state it is read from. */
typealias LyricsStyleState = State<LyricsAnimation>

/** Kind 7: the app version the restored settings come from (a blank name or a code of 0 or below: none). */
class VersionInfo(val versionName: String, val versionCode: Long)

/** Kind 7's settings keys under their readable names: no file says which of the program's settings they are, so each is stored under its own name. */
val PreferenceKeys.intKey: Preferences.Key<Int> get() = intPreferencesKey("intKey")
val PreferenceKeys.floatKey: Preferences.Key<Float> get() = floatPreferencesKey("floatKey")
val PreferenceKeys.versionedStringKey: Preferences.Key<String> get() = stringPreferencesKey("versionedStringKey")
val PreferenceKeys.localVersionNameKey: Preferences.Key<String> get() = stringPreferencesKey("localVersionName")
val PreferenceKeys.appliedVersionNameKey: Preferences.Key<String> get() = stringPreferencesKey("appliedVersionName")
val PreferenceKeys.appliedVersionCodeKey: Preferences.Key<Long> get() = longPreferencesKey("appliedVersionCode")
val PreferenceKeys.fallbackTimestampKey: Preferences.Key<Long> get() = longPreferencesKey("fallbackTimestamp")
val PreferenceKeys.stringKeyOne get() = stringPreferencesKey("stringKeyOne")
val PreferenceKeys.stringKeyTwo get() = stringPreferencesKey("stringKeyTwo")
val PreferenceKeys.stringKeyThree get() = stringPreferencesKey("stringKeyThree")
val PreferenceKeys.stringKeyFour get() = stringPreferencesKey("stringKeyFour")
val PreferenceKeys.stringKeyFive get() = stringPreferencesKey("stringKeyFive")
val PreferenceKeys.stringKeySix get() = stringPreferencesKey("stringKeySix")
val PreferenceKeys.stringKeySeven get() = stringPreferencesKey("stringKeySeven")
val PreferenceKeys.stringKeyEight get() = stringPreferencesKey("stringKeyEight")
val PreferenceKeys.stringKeyNine get() = stringPreferencesKey("stringKeyNine")
val PreferenceKeys.booleanKeyOne get() = booleanPreferencesKey("booleanKeyOne")
val PreferenceKeys.booleanKeyTwo get() = booleanPreferencesKey("booleanKeyTwo")
val PreferenceKeys.booleanKeyThree get() = booleanPreferencesKey("booleanKeyThree")
val PreferenceKeys.booleanKeyFour get() = booleanPreferencesKey("booleanKeyFour")
val PreferenceKeys.booleanKeyFive get() = booleanPreferencesKey("booleanKeyFive")
val PreferenceKeys.booleanKeySix get() = booleanPreferencesKey("booleanKeySix")
val PreferenceKeys.booleanKeySeven get() = booleanPreferencesKey("booleanKeySeven")
val PreferenceKeys.booleanKeyEight get() = booleanPreferencesKey("booleanKeyEight")
val PreferenceKeys.booleanKeyNine get() = booleanPreferencesKey("booleanKeyNine")
val PreferenceKeys.booleanKeyTen get() = booleanPreferencesKey("booleanKeyTen")
val PreferenceKeys.booleanKeyEleven get() = booleanPreferencesKey("booleanKeyEleven")
val PreferenceKeys.booleanKeyTwelve get() = booleanPreferencesKey("booleanKeyTwelve")
val PreferenceKeys.booleanKeyThirteen get() = booleanPreferencesKey("booleanKeyThirteen")
val PreferenceKeys.booleanKeyFourteen get() = booleanPreferencesKey("booleanKeyFourteen")
val PreferenceKeys.booleanKeyFifteen get() = booleanPreferencesKey("booleanKeyFifteen")
val PreferenceKeys.booleanKeySixteen get() = booleanPreferencesKey("booleanKeySixteen")
val PreferenceKeys.booleanKeySeventeen get() = booleanPreferencesKey("booleanKeySeventeen")
val PreferenceKeys.booleanKeyEighteen get() = booleanPreferencesKey("booleanKeyEighteen")
val PreferenceKeys.booleanKeyNineteen get() = booleanPreferencesKey("booleanKeyNineteen")
val PreferenceKeys.booleanKeyTwenty get() = booleanPreferencesKey("booleanKeyTwenty")

/** Kind 6's collect task: each event of the source is handed to the handler. */
class CollectTaskLambda(val source: EventSource, val handler: EventHandler, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.events.collect { handler.onEvent() }
    }
}

/** Kind 6's second task: the observer is started on the source once its events are collected. */
fun interface EventObserver {
    suspend fun observe(source: EventSource)
}

/** The tasks kinds 6 (2: the observer on the source) and 11 (19: an album put into the shared results) launch. */
class SharedTaskLambda(val first: Any?, val second: Any?, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (second as EventObserver).observe(first as EventSource)
            19 -> (second as MutableList<Any?>).let { synchronized(it) { it.add(first) } }
            else -> error("kind $kind")
        }
    }
}

/** Kind 11's song task: the song put into the shared results. */
class SongTaskLambda(val song: Song, val results: List<*>, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (results as MutableList<Any?>).let { synchronized(it) { it.add(song) } }
    }
}
