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

private fun updatesDir(context: Context) =
    File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "vivi_updates")

/** The APK a download left, if any. */
fun findDownloadedApk(context: Context): File? =
    updatesDir(context).listFiles { file -> file.name.endsWith(".apk") }?.maxByOrNull { it.lastModified() }

/** Downloads the APK that the release feed names for [info]'s version, reporting progress from 0 to 1; null when it fails. */
suspend fun downloadApk(context: Context, info: UpdateInfo, onProgress: (Float) -> Unit): File? {
    var url: String? = null
    checkForApkUpdate(context, info.version, { _, _, _, _, _, _, downloadUrl -> url = downloadUrl }, {})
    val address = url ?: return null
    return withContext(Dispatchers.IO) {
        try {
            val dir = updatesDir(context).apply { mkdirs() }
            val file = File(dir, "vivi-${info.version}.apk")
            val response = http.newCall(Request.Builder().url(address).build()).execute()
            response.use {
                if (!it.isSuccessful) return@withContext null
                val total = it.body!!.contentLength()
                var read = 0L
                it.body!!.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            read += count
                            if (total > 0) withContext(Dispatchers.Main) { onProgress(read.toFloat() / total) }
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) { onProgress(1f) }
            file
        } catch (e: Exception) {
            android.util.Log.e("UpdateCheck", "Download failed: ${e.message}", e)
            null
        }
    }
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
