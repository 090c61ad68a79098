@file:JvmName("SettingsStore")

package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.music.vivi.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Makes the app's settings store, the DataStore preferences file "settings"; App makes it once. */
fun createDataStore(context: Context): DataStore<Preferences> =
    PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }

/** The app's settings store, the one App made. */
@get:JvmName("dataStore")
val Context.dataStore: DataStore<Preferences>
    get() = (applicationContext as App).dataStore

/** The settings store under the name the statistics read it by. */
val Context.settingsDataStore: DataStore<Preferences>
    get() = dataStore

/** Reads one setting now, or the default when it is not stored. */
fun <T> DataStore<Preferences>.get(key: Preferences.Key<T>, defaultValue: T): T =
    runBlocking(Dispatchers.IO) { data.first()[key] ?: defaultValue }

/** The settings store as the player's tasks reach it. */
object DataStoreAccess {
    @JvmStatic
    fun dataStore(context: Context): DataStore<Preferences> = context.dataStore

    @JvmStatic
    fun <T> read(store: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T): T = store.get(key, defaultValue)
}

/** Reads one setting now, or the default when it is not stored (the service's bodies call it so). */
fun <T> readValue(store: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: T): T = store.get(key, defaultValue)

/** How many top songs and artists the statistics list. */
val NumberOfRecentsSource = intPreferencesKey("numberOfRecents")

/** Whether the player keeps its queue across restarts (on unless set). */
val PersistentQueueKey = booleanPreferencesKey("persistentQueue")

/** The names of the settings that the app's files read and write. */
object PreferenceKeys {
    @JvmField val SAVED_TEXT = stringPreferencesKey("savedText")
    @JvmField val SAVED_SELECTION = stringPreferencesKey("savedSelection")
    @JvmField val SAVED_LABEL = stringPreferencesKey("savedLabel")
    @JvmField val LAST_ENTRY = stringPreferencesKey("lastEntry")
    @JvmField val ENTRY_COUNT = longPreferencesKey("entryCount")

    /** The day (epoch day) the statistics' individual play time was last reset. */
    @JvmField val STATS_DAY = longPreferencesKey("statsDay")

    /** The settings applied at start (StartupTasks): image cache size in MB, proxy URL, the signed-in session, content locale tag, dark mode (ON, OFF, AUTO). */
    @JvmField val MAX_IMAGE_CACHE_SIZE = intPreferencesKey("maxImageCacheSize")
    /** The player's song cache limit in MB: -1 unlimited, 0 none kept (the storage page's CacheSizeSliderContent variant 0). */
    @JvmField val MAX_SONG_CACHE_SIZE = intPreferencesKey("maxSongCacheSize")
    @JvmField val PROXY_URL = stringPreferencesKey("proxyUrl")
    @JvmField val VISITOR_DATA = stringPreferencesKey("visitorData")
    @JvmField val CONTENT_LOCALE = stringPreferencesKey("contentLocale")
    @JvmField val DATA_SYNC_ID = stringPreferencesKey("dataSyncId")
    @JvmField val INNERTUBE_COOKIE = stringPreferencesKey("innerTubeCookie")
    @JvmField val DARK_MODE = stringPreferencesKey("darkMode")

    /** The home content's preferences: the session cookie, whether its sections take a random order (kept until a refresh), its rows' thumbnail size. */
    @JvmField val COOKIE = PreferenceKey(INNERTUBE_COOKIE)
    @JvmField val ACCOUNT_ENABLED = PreferenceKey(booleanPreferencesKey("randomHomeOrder"))
    @JvmField val THUMBNAIL_SIZE = PreferenceKey(stringPreferencesKey("thumbnailSize"))

    /** When the player configs were last updated (epoch ms). */
    @JvmField val UPDATE_TIMESTAMP = longPreferencesKey("updateTimestamp")
    /** Seconds a song must play before the play goes to the history (30 unless set). */
    @JvmField val HistoryDurationKey = floatPreferencesKey("historyDuration")

    /** Whether plays stay out of the history for now. */
    @JvmField val PauseListenHistoryKey = booleanPreferencesKey("pauseListenHistory")

    /** Whether a queue leaves out explicit songs, and music videos. */
    @JvmField val explicitKey = booleanPreferencesKey("hideExplicit")
    @JvmField val videoSongsKey = booleanPreferencesKey("hideVideoSongs")

    /** Settings that SuspendActions reads and writes and no page of the first commit shows: the flag MainActivity loads into
     * SettingsRepository at start (variants 24 and 10); a song's stored value with its "set" mark (variant 6); the two toggles
     * whose conjunction the service keeps in its ShuffleState at start (variant 28). Each is missing (false) until written. */
    @JvmField val enabledKey = booleanPreferencesKey("enabled")
    @JvmField val songDataKey = stringPreferencesKey("songData")
    @JvmField val songDataSetKey = booleanPreferencesKey("songDataSet")
    @JvmField val primaryToggleKey = booleanPreferencesKey("primaryToggle")
    @JvmField val secondaryToggleKey = booleanPreferencesKey("secondaryToggle")
    /** The player's audio offload, and the override that keeps it off (SuspendActions' default variant, at the service's start). */
    @JvmField val playerFlagKey = booleanPreferencesKey("audioOffload")
    @JvmField val playerFlagOverrideKey = booleanPreferencesKey("audioOffloadOverride")

    /** Whether shuffling keeps the current song first (ShufflePreferenceKey). */
    @JvmField val QueueShuffleKey = ShufflePreferenceKey

    /** The content languages offered, by language tag, each named in its own language. */
    @JvmField val LanguageCodeToName: Map<String, String> =
        listOf("en", "de", "es", "fr", "hi", "id", "it", "ja", "ko", "nl", "pl", "pt", "ru", "tr", "uk", "zh-CN", "zh-TW")
            .associateWith { java.util.Locale.forLanguageTag(it).let { locale -> locale.getDisplayName(locale) } }
}
