// Tests of the backup and restore page ("settings/backup_restore"): restoring a backup, its refusals, and the M3U import.
package unnamed

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.music.vivi.App
import com.music.vivi.MainActivity
import com.music.vivi.Screen
import com.music.vivi.viewmodels.BackupRestoreViewModel
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.StandIns

/** The files a picker hands the page: a name and modification time, and the file's bytes. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf("_display_name", "date_modified")).apply { addRow(arrayOf(uri.lastPathSegment, 0)) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.filesDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val pending get() = File(app.filesDir, "pending_restore")

    private fun backup(name: String, vararg entries: Pair<String, ByteArray>) = File(app.filesDir, name).apply {
        ZipOutputStream(outputStream()).use { zip -> entries.forEach { (entry, bytes) -> zip.putNextEntry(ZipEntry(entry)); zip.write(bytes) } }
    }

    private fun songDatabase(): ByteArray {
        val file = File(app.cacheDir, "made.db")
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("CREATE TABLE marker (value TEXT)"); it.execSQL("INSERT INTO marker VALUES ('restored')") }
        return file.readBytes()
    }

    /** Opens the page from "settings" and picks the file with the row showing the text. */
    private fun pick(rowText: String, file: Uri): Activity {
        Robolectric.buildContentProvider(PickedFiles::class.java).create("picked")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("settings")
        Screen.settle()
        Screen.click(activity.window.decorView, "Backup and restore")
        Screen.click(activity.window.decorView, rowText)
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        Screen.settle()
        return activity
    }

    @Test
    fun aPickedBackupShowsItsDateAndVersionAndIsPutInPlaceOnTheNextStart() {
        val settings = "theme=dark".toByteArray()
        val file = backup("vivi_20240102_030405_1.2.3.zip", "song.db" to songDatabase(), "settings.preferences_pb" to settings, "notes.txt" to ByteArray(1))
        val activity = pick("Restore", Uri.parse("content://picked/${file.name}"))
        assertTrue("2 January 2024, 3:04 AM · 1.2.3" in Screen.text(activity))
        val button = Screen.nodes(activity.window.decorView).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Restore" } == true }
        button.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The unpacking runs on its own thread; the app's exit it posts to the main looper is not run here.
        repeat(100) { if (!File(pending, "settings.preferences_pb").exists()) Thread.sleep(50) }
        Thread.sleep(200)
        assertEquals(listOf("settings.preferences_pb", "song.db"), pending.list()!!.sorted())
        BackupRestoreViewModel.applyPendingRestore(app)
        assertFalse(pending.exists())
        assertTrue(File(app.filesDir, "datastore/settings.preferences_pb").readBytes().contentEquals(settings))
        SQLiteDatabase.openDatabase(app.getDatabasePath("song.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT value FROM marker", null).use { it.moveToFirst(); assertEquals("restored", it.getString(0)) }
        }
    }

    @Test
    fun aBackupIsWrittenToTheFileThePickerMakes() {
        val file = File(app.filesDir, "made.backup")
        pick("Backup", Uri.fromFile(file))
        repeat(300) { if (ShadowToast.getTextOfLatestToast() != "Backup created") { Thread.sleep(20); Screen.settle() } }
        assertEquals("Backup created", ShadowToast.getTextOfLatestToast())
        assertEquals("song.db", ZipInputStream(file.inputStream()).use { it.nextEntry!!.name })
    }

    @Test
    fun aBackupWithoutTheAppsFilesOrWithABrokenDatabaseIsRefused() {
        DispatchRunnable(app, backup("empty.zip", "notes.txt" to ByteArray(1)).inputStream(), 5).run()
        Screen.settle()
        assertEquals("Restore failed", ShadowToast.getTextOfLatestToast())
        assertFalse(pending.exists())
        DispatchRunnable(app, backup("broken.zip", "song.db" to "not a database".toByteArray()).inputStream(), 5).run()
        Screen.settle()
        assertEquals("Restore failed: the backup is corrupt", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anM3uPlaylistPickedOnThePageIsImportedAsALibraryPlaylist() {
        StandIns.start()
        val file = File(app.filesDir, "road.m3u").apply {
            writeText("#EXTM3U\n#EXTINF:245,The Quiet Hours - Night Bus\nnight-bus.mp3\n#EXTINF:213,Mira Vale - Harbour Lights\nharbour.mp3\n")
        }
        pick("Import an M3U playlist", Uri.fromFile(file))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        Screen.nodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Road"))
        Screen.settle()
        assertTrue(Screen.nodes(dialog).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Night Bus · The Quiet Hours" } == true })
        Screen.click(dialog, "Import")
        val songs = { runBlocking { withContext(Dispatchers.IO) { app.database.dao.playlistSongs("M3U_Road").first().map { it.song.song.title to it.song.artists.map { a -> a.name } } } } }
        repeat(100) { if (songs().size < 2) Thread.sleep(50) }
        assertEquals(listOf("Night Bus" to listOf("The Quiet Hours"), "Harbour Lights" to listOf("Mira Vale")), songs())
    }
}
