/** The start-time settings as flows, the collectors that apply them to the app and its clients (StartupTasks' kinds), and App.startupTask. */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.Preferences
import com.music.innertube.YouTube
import com.music.innertube.models.YouTubeLocale
import com.music.vivi.App
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The value of one setting as the settings change; kind picks it (9: a setting the first commit does not name, always null). */
class PreferenceFlow(private val data: Flow<Preferences>, private val kind: Int) : Flow<Any?> {
    private var key: PreferenceKey? = null

    /** Kind 24: the thumbnail size under key (BIG when unset or unknown). */
    @Suppress("UNCHECKED_CAST")
    constructor(data: Flow<*>, key: PreferenceKey, kind: Int) : this(data as Flow<Preferences>, kind) {
        this.key = key
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = data.map { preferences ->
        when (kind) {
            2 -> preferences[PreferenceKeys.MAX_IMAGE_CACHE_SIZE] ?: 512
            3 -> preferences[PreferenceKeys.PROXY_URL]
            4 -> preferences[PreferenceKeys.VISITOR_DATA]
            5 -> preferences[PreferenceKeys.CONTENT_LOCALE]
            6 -> preferences[PreferenceKeys.DATA_SYNC_ID]
            7 -> preferences[PreferenceKeys.INNERTUBE_COOKIE]
            8 -> preferences[PreferenceKeys.DARK_MODE]
            24 -> (preferences[key!!.key] as String?)?.let { name -> ThumbnailSize.entries.firstOrNull { it.name == name } } ?: ThumbnailSize.BIG
            else -> null
        }
    }.collect(collector)
}

/** Applies a setting that needs the app: 0 the proxy, 1 the content locale (the app's own when unset); 2's target is not in the first commit. */
class AppPreferenceCollector(private val app: App, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> YouTube.proxy = (value as String?)?.takeIf { it.isNotBlank() }?.let { url ->
                try {
                    val uri = URI(url)
                    val type = if (uri.scheme.startsWith("socks")) Proxy.Type.SOCKS else Proxy.Type.HTTP
                    Proxy(type, InetSocketAddress.createUnresolved(uri.host, uri.port))
                } catch (e: Exception) {
                    // ActionSuspendLambda call site 2: the toast, on the main thread.
                    withContext(Dispatchers.Main, ActionSuspendLambda(app, null, 2) as suspend CoroutineScope.() -> Any?)
                    null
                }
            }
            1 -> {
                val locale = (value as String?)?.let(Locale::forLanguageTag) ?: app.resources.configuration.locales[0]
                YouTube.locale = YouTubeLocale(gl = locale.country.ifEmpty { "US" }, hl = locale.language)
            }
        }
    }
}

/** Applies a setting that needs nothing but its value: the session's visitorData, dataSyncId and cookie, and dark mode. */
class PreferenceCollector(private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> YouTube.visitorData = value as String?
            5 -> YouTube.dataSyncId = value as String?
            6 -> YouTube.cookie = value as String?
            else -> withContext(Dispatchers.Main) {
                AppCompatDelegate.setDefaultNightMode(
                    when (value) {
                        "ON" -> AppCompatDelegate.MODE_NIGHT_YES
                        "OFF" -> AppCompatDelegate.MODE_NIGHT_NO
                        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    },
                )
            }
        }
    }

    companion object {
        @JvmField val forTask3 = PreferenceCollector(3)
        @JvmField val forTask5 = PreferenceCollector(5)
        @JvmField val forTask6 = PreferenceCollector(6)
        @JvmField val forTask7 = PreferenceCollector(7)
    }
}

/** App.startupTask: waits until the app's start work, which App launches, has run. */
object StartupTask {
    fun start(app: App) = app.applicationScope.launch(Dispatchers.IO) { StartupTasks(9, app)(this) }

    suspend fun run(context: Context) = (context.applicationContext as App).startupJob.join()
}
