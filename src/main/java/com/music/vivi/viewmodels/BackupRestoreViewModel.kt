package com.music.vivi.viewmodels

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ViewModel
import com.music.vivi.db.InternalDatabase
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import unnamed.UpdateCheckSuspendLambda
import unnamed.DispatchRunnable
import unnamed.ImportViewModel
import unnamed.ImportedPlaylist
import unnamed.Song
import unnamed.TrackImportBlock

/** A picked backup file: its name, its date (from the name, else the file's time) and the app version in its name. */
data class BackupFileInfo(val displayName: String, val date: String, val version: String)

/**
 * The backup and restore page's model ("settings/backup_restore"): a picked backup restores through DispatchRunnable kind 5,
 * which unpacks it into `pending_restore` and ends the app; the next start puts the files in place (applyPendingRestore).
 */
class BackupRestoreViewModel : ViewModel() {
    fun restore(context: Context, uri: Uri) {
        val backup = context.contentResolver.openInputStream(uri) ?: return
        Thread(DispatchRunnable(context, backup, 5)).start()
    }

    /** An M3U playlist's songs as a library playlist: each matched to the music API's first song for its title and artists. */
    suspend fun importM3u(importer: ImportViewModel, name: String, songs: List<Song>) = coroutineScope {
        val playlist = ImportedPlaylist(name, "M3U_$name", null, songs)
        val semaphore = Semaphore(4)
        val done = AtomicInteger(0)
        val matched = songs.map { async(block = TrackImportBlock(semaphore, it, done, importer, playlist, songs.size, null)) }.awaitAll().filterNotNull()
        importer.launcher.execute(UpdateCheckSuspendLambda(playlist, matched, null, 12))
    }

    companion object {
        /** Why a restored song database can't be used (SQLite's integrity check), or null when it is sound. */
        @JvmStatic
        fun corruption(database: File): String? = try {
            SQLiteDatabase.openDatabase(database.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("PRAGMA integrity_check", null).use { it.moveToFirst(); it.getString(0).takeIf { result -> result != "ok" } }
            }
        } catch (e: Exception) {
            e.message ?: e.toString()
        }

        /** Puts an unpacked backup in place before the database and the settings store open. */
        @JvmStatic
        fun applyPendingRestore(context: Context) {
            val pending = File(context.filesDir, "pending_restore")
            if (!pending.isDirectory) return
            val songDb = File(pending, InternalDatabase.DB_NAME)
            if (songDb.exists()) {
                val target = context.getDatabasePath(InternalDatabase.DB_NAME)
                listOf("-wal", "-shm").forEach { File(target.path + it).delete() }
                songDb.copyTo(target, overwrite = true)
            }
            val settings = File(pending, "settings.preferences_pb")
            if (settings.exists()) settings.copyTo(context.preferencesDataStoreFile("settings"), overwrite = true)
            pending.deleteRecursively()
        }
    }
}
