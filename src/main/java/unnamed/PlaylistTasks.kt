package unnamed

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.preferencesDataStoreFile
import com.music.innertube.YouTube
import com.music.vivi.App
import com.music.vivi.db.InternalDatabase
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The rename dialog's task on IO (MultiActionLambda2 kind 20; SuspendBlock kind 24 in the pending copy, a name that the build's
 * SuspendBlock, the coroutine bodies' base class, takes): a playlist that the account has gets its new name there too.
 */
class PlaylistRenameTask(val holder: FileHolder, val name: String, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.playlist.browseId?.let { YouTube.renamePlaylist(it, name) }
    }
}

/**
 * A picked file's task (MultiActionLambda2 kind 12): a backup written to the file the picker made. The song database, its
 * log checkpointed into the file first, and the settings store's file are zipped under the names that the restore reads
 * (DispatchRunnable kind 5); onDone gets the file, onError what failed.
 */
class UriTaskLambda(
    val context: Context,
    val uri: Uri,
    val onDone: (Uri) -> Unit,
    val onError: (Throwable) -> Unit,
    continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            withContext(Dispatchers.IO) {
                (context.applicationContext as App).database.checkpoint()
                ZipOutputStream(context.contentResolver.openOutputStream(uri) ?: error("no file")).use { zip ->
                    zip.putNextEntry(ZipEntry(InternalDatabase.DB_NAME))
                    context.getDatabasePath(InternalDatabase.DB_NAME).inputStream().use { it.copyTo(zip) }
                    val settings = context.preferencesDataStoreFile("settings")
                    if (settings.exists()) {
                        zip.putNextEntry(ZipEntry(settings.name))
                        settings.inputStream().use { it.copyTo(zip) }
                    }
                }
            }
        }.onSuccess { onDone(uri) }.onFailure(onError)
    }
}
