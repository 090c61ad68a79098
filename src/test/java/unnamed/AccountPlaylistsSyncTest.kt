// The account page's Sync from account: the account's playlists come into the library with their songs (AccountPlaylistsSync on PlaylistSyncCoroutine's helpers).
package unnamed

import com.music.innertube.YouTube
import com.music.innertube.utils.completedLibrary
import com.music.vivi.App
import com.music.vivi.MainActivity
import com.music.vivi.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class AccountPlaylistsSyncTest {
    @Test
    fun syncFromAccountBringsTheAccountsPlaylistsWithTheirSongs() {
        StandIns.start()
        signIn("SID=s; SAPISID=abc/def")
        val dao = (RuntimeEnvironment.getApplication() as App).database.dao
        val remote = runBlocking { YouTube.playlist("LM").completedLibrary().getOrThrow().songs.map { it.id } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            repeat(100) { if ("Settings" !in Screen.text(activity)) Thread.sleep(20) }
            activity.navController.navigate("settings/account")
            repeat(100) { Screen.layout(activity.window.decorView); if ("Sync from account" !in Screen.text(activity)) { Screen.settle(); Thread.sleep(20) } }
            Screen.click(activity.window.decorView, "Sync from account")
            fun local() = runBlocking { withContext(Dispatchers.IO) {
                dao.searchPlaylists("").first().firstOrNull { it.browseId == "LM" }?.let { p -> p.name to dao.playlistSongMaps(p.id, 0).map { it.songId } }
            } }
            repeat(300) { if (local()?.second != remote) { Thread.sleep(20); Screen.settle() } }
            assertEquals("Liked music" to remote, local())
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
