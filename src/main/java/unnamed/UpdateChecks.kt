/** What UpdateCheckSuspendLambda's update kinds call: AppUtils.kt's functions under the names they use, the release feed's addresses, the changelog's sections and the blocks handing results to the main thread. */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.vivi.music.desktop.R
import java.io.File
import java.io.FileFilter
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** AppUtils.kt's functions (a file class that Kotlin cannot name) as UpdateCheckSuspendLambda calls them. */
object UpdateChecks {
    fun getUpdateRepo(context: Context) = unnamed.getUpdateRepo(context)

    fun normalizeVersion(version: String) = unnamed.normalizeVersion(version)

    fun formatReleaseDate(date: String) = formatBuildDate(date)

    fun parseChangelogBlock(block: JSONObject) = ChangelogBlock(block.optString("type"), block.optString("text"))

    @Suppress("UNCHECKED_CAST")
    suspend fun checkForUpdate(context: Context, currentVersionName: String, onResult: Any?, onError: Any?) =
        checkForApkUpdate(context, currentVersionName, onResult as UpdateResult, onError as () -> Unit)

    /** Looks for a newer release: [onUpdate] gets its version, [onError] runs when the check fails. */
    suspend fun checkPendingUpdates(context: Context, onUpdate: (String) -> Unit, onError: () -> Unit) =
        checkForUpdates(context, { version, isNewer, _, _, _, _, _ -> if (isNewer) onUpdate(version) }, onError)
}

typealias UpdateResult = (String, Boolean, List<ChangelogEntry>, String, String?, String?, String?) -> Unit

/** The update settings' stored count of downloaded updates. */
object UpdateStore {
    fun load(context: Context): Int = UpdateUtils.loadVersion(context)
}

/** An address of the release feed, opened through the network.base setting. */
class FeedUrl(private val spec: String) {
    fun openStream(): InputStream = openFeed(spec)
}

data class ChangelogBlock(val type: String, val text: String)

/** A changelog.json section (or the release body's lines). */
data class ChangelogSection(val title: String, val items: List<String>, val description: String? = null, val blocks: List<ChangelogBlock>? = null)

private fun List<ChangelogSection>.entries() = map { ChangelogEntry(it.title, it.items, null, null) }

/** Files last changed before [cutoff]. */
class StaleFileFilter(private val cutoff: Long) : FileFilter {
    override fun accept(file: File) = file.lastModified() < cutoff
}

/** A nightly build offered as the update. */
@Suppress("UNCHECKED_CAST")
class NightlyUpdateLambda(
    private val onResult: Any?, private val tag: String, private val sections: List<ChangelogSection>,
    private val date: String, private val downloadUrl: String, completion: Any?, private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (onResult as UpdateResult)(tag, true, sections.entries(), "", date, null, downloadUrl)
}

/** A release offered as the update: its changelog, APK size (MiB), date, description and APK address. */
@Suppress("UNCHECKED_CAST")
class ReleaseUpdateLambda(
    private val onResult: Any?, private val tag: String, private val sections: List<ChangelogSection>,
    private val size: Ref.ObjectRef<String>, private val date: String, private val description: Ref.ObjectRef<String?>,
    private val image: Ref.ObjectRef<String?>, private val downloadUrl: Ref.ObjectRef<String>, completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (onResult as UpdateResult)(tag, true, sections.entries(), size.element, date, description.element, downloadUrl.element)
}

/**
 * No newer release: ActionSuspendLambda call site 13 hands the installed version, with no update, to onResult (the image,
 * which the build's result does not carry, is left out as ReleaseUpdateLambda leaves it).
 */
@Suppress("UNCHECKED_CAST")
fun UpToDateLambda(onResult: Any?, completion: Any?, kind: Int) = ActionSuspendLambda(
    l93 { version, isNewer, changelog, size, date, description, _, downloadUrl ->
        (onResult as UpdateResult)(
            version as String, isNewer as Boolean, changelog as List<ChangelogEntry>, size as String,
            date as String?, description as String?, downloadUrl as String?,
        )
    },
    completion as kotlin.coroutines.Continuation<Any?>?, kind,
)

@Suppress("UNCHECKED_CAST")
class UpdateErrorLambda(private val onError: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = (onError as () -> Unit)()
}

/** A newer release found by the pending-update check: the update settings show it, and a notification tells of it when update notifications are on. */
class UpdateNotificationLambda(private val context: Context, private val kind: Int) : (String) -> Unit {
    override fun invoke(version: String) {
        setUpdateAvailable(context, true)
        if (!isUpdateNotificationsEnabled(context)) return
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel("updates", context.getString(R.string.updates), NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, "updates")
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(context.getString(R.string.update_available))
            .setContentText(version)
            .build()
        try {
            NotificationManagerCompat.from(context).notify("updates".hashCode(), notification)
        } catch (e: SecurityException) {
            // Without the notification permission the settings still show the update.
        }
    }
}

/** The pending-update check's error callback (kind 26): a background check that fails has nothing to show. */
class UpdateCallbackLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** The speed dial toggle's subtitle part: an artist's name (kind 27). */
class ArtistNameLambda(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(artist: Any?): CharSequence = (artist as com.music.vivi.db.entities.ArtistEntity).name
}
