// Tests of the account, library, playlist-sync, settings-task and start jobs that join the database, settings and music API client.
package unnamed

import org.robolectric.Robolectric
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import com.music.vivi.Screen
import com.music.vivi.MainActivity
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.music.innertube.YouTube
import com.music.innertube.models.SongItem
import com.music.innertube.models.YouTubeLocale
import com.music.innertube.utils.completedLibrary
import com.music.vivi.App
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import com.music.youlyplus.YouLyPlus
import com.music.youlyplus.models.LyricsResponse
import com.vivi.music.desktop.R
import java.net.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StandIns

/** Signs the music API client in or out the way the app does: through the stored cookie that the start work applies. */
fun signIn(cookie: String?) {
    val app = RuntimeEnvironment.getApplication() as App
    runBlocking { app.dataStore.edit { if (cookie == null) it.remove(PreferenceKeys.INNERTUBE_COOKIE) else it[PreferenceKeys.INNERTUBE_COOKIE] = cookie } }
    // The start work applies it once it reads the store; an earlier test's App may not, so set it too.
    YouTube.cookie = cookie
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
}

@RunWith(RobolectricTestRunner::class)
class AccountSyncStartupTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val database get() = app.database

    /** Runs block off the main thread while the main looper runs, as the app's Main-dispatched steps need. */
    private fun <T> pumped(block: suspend CoroutineScope.() -> T): T {
        val work = GlobalScope.async(Dispatchers.IO, block = block)
        while (!work.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        return runBlocking { work.await() }
    }

    private fun until(condition: () -> Boolean) = pumped { while (!condition()) delay(10) }

    @Test
    fun storedSettingsAreAppliedWhenTheAppStarts() {
        val migrations = app.getSharedPreferences("app_migrations", 0)
        runBlocking { StartupTask.run(app) }
        assertTrue(migrations.getBoolean("new_release_seen_reset_v1", false))
        // The one-time reset of the new-release data runs again only when its flag is gone.
        migrations.edit().clear().commit()
        app.getSharedPreferences("new_release_prefs", 0).edit().putBoolean("seen", true).commit()
        pumped { StartupTasks(9, app)(this) }
        assertTrue(app.getSharedPreferences("new_release_prefs", 0).all.isEmpty())
        assertTrue(migrations.getBoolean("new_release_seen_reset_v1", false))
        assertEquals(512, pumped { StartupTasks(1, app)(this) })
        pumped {
            app.dataStore.edit {
                it[PreferenceKeys.MAX_IMAGE_CACHE_SIZE] = 256
                it[PreferenceKeys.VISITOR_DATA] = "CgtWaXNpdG9y"
                it[PreferenceKeys.DATA_SYNC_ID] = "sync-id"
                it[PreferenceKeys.CONTENT_LOCALE] = "de-AT"
                it[PreferenceKeys.DARK_MODE] = "ON"
                it[PreferenceKeys.PROXY_URL] = "socks://127.0.0.1:1080"
            }
        }
        until { YouTube.proxy != null && AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        assertEquals(256, pumped { StartupTasks(1, app)(this) })
        assertEquals(Proxy.Type.SOCKS, YouTube.proxy!!.type())
        assertEquals(YouTubeLocale(gl = "AT", hl = "de"), YouTube.locale)
        assertEquals("CgtWaXNpdG9y" to "sync-id", YouTube.visitorData to YouTube.dataSyncId)
        // An unreadable proxy address is refused with a message; an unset one means no proxy and the app's own locale.
        pumped { app.dataStore.edit { it[PreferenceKeys.PROXY_URL] = "http://" } }
        until { YouTube.proxy == null }
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.failed_to_parse_proxy) }
        pumped { app.dataStore.edit { it.clear() } }
        until { YouTube.visitorData == null && YouTube.locale == YouTubeLocale(gl = "US", hl = "en") }
    }

    @Test
    fun accountInfoLoadsWithOneRetryAndTheSummaryFills() = runBlocking {
        StandIns.start()
        signIn(null)
        assertTrue(AccountInfoCoroutine().fetchAccountInfo().isFailure)
        signIn("SID=s; SAPISID=abc/def")
        assertEquals("Ada Listener", (AccountInfoCoroutine().fetchAccountInfoOrNull() as com.music.innertube.models.AccountInfo).name)
        AccountInfoCoroutine().saveUpdateTimestamp()
        assertTrue(app.dataStore.data.first()[PreferenceKeys.UPDATE_TIMESTAMP]!! > 0)
        val store = AccountStore(database)
        pumped {
            database.dao.insert(PlaylistEntity(id = "LP1", name = "Local"))
            database.dao.insert(PlaylistEntity(id = "LP2", name = "Linked", browseId = "PL2"))
            store.update(0, Long.MAX_VALUE)
        }
        val summary = store.state.value
        assertEquals("Ada Listener", summary.accountInfo!!.name)
        assertEquals(AccountSummary(summary.accountInfo, localPlaylistCount = 1, accountPlaylistCount = 1), summary)
    }

    @Test
    fun librarySongsAreAddedAndRemovedAndLikedSongsSync() {
        StandIns.start()
        val utils = SyncUtils(database)
        signIn(null)
        pumped { SyncLikedSongsWorker(utils)(this) }
        assertEquals(SyncState(), utils.syncState.value)
        signIn("SID=s; SAPISID=abc/def")
        suspend fun remote() = YouTube.playlist("LM").completedLibrary().getOrThrow().songs.map { it.id }
        // Through the song's menu: its library row (MultiActionLambda 12) runs LibraryToggleTask 3 or 2 on the app's scope.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { SongMenu(SongItem("bT7yU2pLm4Q", "Paper Kites"), PlaylistActions(NavHostController(activity))) {} }
        fun menu(label: String, expected: List<String>) {
            // The library row shows Add or Remove by the stored song.
            for (i in 0 until 100) if (label !in Screen.text(activity)) Thread.sleep(50)
            Screen.click(activity.window.decorView, label)
            for (i in 0 until 100) if (runBlocking { remote() } != expected) Thread.sleep(50)
            assertEquals(expected, runBlocking { remote() })
        }
        // Like marks the stored song liked and likes it on the account (SuspendAction 1), which puts it first in the liked list.
        pumped { database.dao.insert(SongEntity("bT7yU2pLm4Q", "Paper Kites", inLibrary = java.time.LocalDateTime.now())) }
        for (i in 0 until 100) if ("Remove from library" !in Screen.text(activity)) Thread.sleep(50)
        menu("Like", listOf("bT7yU2pLm4Q", "sA1kq9Xw0aE", "cR5tN8vXz1W"))
        assertTrue(pumped { database.dao.song("bT7yU2pLm4Q").first().song.liked })
        menu("Remove from library", listOf("sA1kq9Xw0aE", "cR5tN8vXz1W"))
        menu("Add to library", listOf("sA1kq9Xw0aE", "cR5tN8vXz1W", "bT7yU2pLm4Q"))
        menu("Remove from library", listOf("sA1kq9Xw0aE", "cR5tN8vXz1W"))
        controller.pause().stop().destroy()
        // A song liked here but not on the account loses its like; the account's liked songs (both on its first page) come in.
        pumped {
            database.dao.update(SongEntity("bT7yU2pLm4Q", "Paper Kites", liked = true))
            SyncLikedSongsWorker(utils)(this)
        }
        assertEquals(SyncStatus.Completed, utils.syncState.value.status)
        assertEquals(listOf("sA1kq9Xw0aE", "cR5tN8vXz1W"), pumped { database.dao.likedSongsByNameAsc().first() }.map { it.song.id })
    }

    @Test
    fun localPlaylistsUploadAndMoveOnTheAccount() {
        StandIns.start()
        signIn("SID=s; SAPISID=abc/def")
        val playlist = PlaylistEntity(id = "LP1", name = "Upload")
        val songs = listOf("sA1kq9Xw0aE", "cR5tN8vXz1W", "bT7yU2pLm4Q").map { Song(SongEntity(it, it), emptyList()) }
        pumped {
            database.dao.insert(playlist)
            songs.forEachIndexed { i, song -> database.dao.insert(song.song); database.dao.insert(PlaylistSongMap(playlistId = "LP1", songId = song.song.id, position = i, setVideoId = "set-" + song.song.id)) }
        }
        // The playlist's page uploads it (SyncLikedSongsWorker mode 0) and tells that all its songs went up (MultiCaseSuspendLambda kind 14).
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("local_playlist/LP1")
        repeat(100) { Screen.layout(activity.window.decorView); if ("Sync to account" !in Screen.text(activity)) Thread.sleep(20) }
        Screen.click(activity.window.decorView, "Sync to account")
        repeat(200) { if (ShadowToast.getTextOfLatestToast() != "All 3 songs synced") { Screen.settle(); Thread.sleep(20) } }
        assertEquals("All 3 songs synced", ShadowToast.getTextOfLatestToast())
        val browseId = pumped { database.dao.playlist("LP1").first { it.browseId != null }.browseId!! }
        suspend fun local() = database.dao.playlistSongMaps("LP1", 0).map { it.songId }
        // The page's "Move up" on the second song moves it here and then on the account (MultiCaseSuspendLambda kind 12, anchored on the next song).
        Screen.click(activity.window.decorView, "Move up")
        val remote = { runBlocking { YouTube.playlist(browseId).completedLibrary().getOrThrow().songs.map { it.id } } }
        until { remote()[0] == "cR5tN8vXz1W" }
        assertEquals(listOf("cR5tN8vXz1W", "sA1kq9Xw0aE", "bT7yU2pLm4Q"), remote())
        assertEquals(listOf("cR5tN8vXz1W", "sA1kq9Xw0aE", "bT7yU2pLm4Q"), pumped { local() })
        val editor = PlaylistEditor("LP1", PlaylistState(MutableStateFlow(FileHolder(playlist.copy(browseId = browseId)))))
        // Moving the first song down to the last place anchors on no successor: it goes to the end.
        pumped { PlaylistSongMoveJob(database.dao, editor, 0, 2).run() }
        assertEquals(listOf("sA1kq9Xw0aE", "bT7yU2pLm4Q", "cR5tN8vXz1W"), runBlocking { YouTube.playlist(browseId).completedLibrary().getOrThrow().songs.map { it.id } })
    }

    @Test
    fun settingsTasksWriteAndCountAndPairFetchedLyrics() = runBlocking {
        StandIns.start()
        @Suppress("UNCHECKED_CAST")
        fun task(kind: Int, text: String) = LyricsStoreTask(kind, text, null) as suspend (MutablePreferences) -> Unit
        app.dataStore.edit(task(5, "first"))
        app.dataStore.edit(task(5, "second"))
        app.dataStore.edit(task(3, "label"))
        val stored = app.dataStore.data.first()
        assertEquals(listOf("second", 2L, "label"), listOf(stored[PreferenceKeys.LAST_ENTRY], stored[PreferenceKeys.ENTRY_COUNT], stored[PreferenceKeys.SAVED_LABEL]))
        val response = YouLyPlus.getLyrics("Harbour Lights", "Mira Vale", "Low Tide", 213).getOrThrow()
        assertEquals("Harbour lights are burning low" to 1000L, response.lyrics[0].text to response.lyrics[0].startTime)
        assertTrue(YouLyPlus.getLyrics("No Such Song", "Nobody", null, 1).isFailure)
        @Suppress("UNCHECKED_CAST")
        val pair = (LyricsStoreTask(6, "sA1kq9Xw0aE", null) as suspend (LyricsResponse) -> Any?)(response)
        assertEquals("sA1kq9Xw0aE" to response, pair)
    }
}
