/** The "update_download" work (MultiActionLambda kind 8 enqueues it): downloads the release's APK to Downloads/vivi_updates. */
package com.music.vivi.vivimusic.updater.downloadmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File
import unnamed.openFeed
import unnamed.updatesDir

class UpdateDownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val url = inputData.getString("apk_url") ?: return Result.failure()
        val version = inputData.getString("version")
        // The release's size in MiB as the update check gives it ("15.0"), for the progress.
        val fileSize = inputData.getString("file_size")?.replace(',', '.')?.toFloatOrNull()?.times(1_048_576f) ?: 0f
        return try {
            val file = File(updatesDir(applicationContext).apply { mkdirs() }, "vivi-$version.apk")
            openFeed(url).use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var read = 0L
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        read += count
                        if (fileSize > 0) setProgress(workDataOf("progress" to (read / fileSize).coerceAtMost(1f)))
                    }
                }
            }
            Result.success(workDataOf("file_path" to file.path))
        } catch (e: Exception) {
            android.util.Log.e("UpdateCheck", "Download failed: ${e.message}", e)
            Result.failure()
        }
    }
}
