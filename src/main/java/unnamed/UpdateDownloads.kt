/** The update's changelog and version, and the APK's download (to Downloads/vivi_updates), lookup and install; the feed is read through the network.base setting. */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import com.music.vivi.network.BaseAddress
import com.vivi.music.desktop.R
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.compose.runtime.mutableStateOf
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

data class ChangelogEntry(val title: String, val changes: List<String>, val date: String?, val url: String?)

data class UpdateInfo(val version: String)

private val http by lazy { OkHttpClient.Builder().addInterceptor(BaseAddress).build() }

/** Opens an address of the release feed (through the network.base setting, as every client). */
fun openFeed(url: String): InputStream {
    val response = http.newCall(Request.Builder().url(url).build()).execute()
    if (!response.isSuccessful) {
        response.close()
        throw java.io.IOException("HTTP ${response.code} for $url")
    }
    return response.body!!.byteStream()
}

fun updatesDir(context: Context) =
    File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "vivi_updates")

/** The APK a download left, if any. */
fun findDownloadedApk(context: Context): File? =
    updatesDir(context).listFiles { file -> file.name.endsWith(".apk") }?.maxByOrNull { it.lastModified() }

/** The release an update check found: its version, size in MiB and APK address (null: the repo's release asset). */
class UpdateRelease(@JvmField val version: String, @JvmField val fileSize: String?, @JvmField val apkUrl: String?)

/**
 * Downloads the APK that the release feed names for [info]'s version, reporting progress from 0 to 1; null when it fails.
 * The download is the "update_download" work that MultiActionLambda kind 8 enqueues (UpdateDownloadWorker).
 */
suspend fun downloadApk(context: Context, info: UpdateInfo, onProgress: (Float) -> Unit): File? {
    var release: UpdateRelease? = null
    checkForApkUpdate(context, info.version, { _, _, _, size, _, _, url -> release = url?.let { UpdateRelease(info.version, size, it) } }, {})
    val found = release ?: return null
    withContext(Dispatchers.Main) { MultiActionLambda(context, found, mutableStateOf(false), mutableStateOf(false), 8).invoke() }
    val work = WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow("update_download").mapNotNull { it.firstOrNull() }
        .onEach { withContext(Dispatchers.Main) { onProgress(if (it.state.isFinished) 1f else it.progress.getFloat("progress", 0f)) } }
        .first { it.state.isFinished }
    return work.outputData.getString("file_path")?.let(::File)
}

/** Hands the APK to the system's package installer. */
fun installApk(context: Context, file: File) {
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    context.startActivity(
        Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** The update check's error, as the update settings hold it. */
data class ErrorMessage(val message: String)
