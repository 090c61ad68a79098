// Tests of the main screen's lyrics auto-load and the item menus.
package com.music.vivi

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.music.innertube.utils.completedLibrary
import com.music.vivi.listentogether.ListenTogetherClient_Factory
import com.music.vivi.listentogether.ListenTogetherManager_Factory
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.SongAlbumMap
import com.music.vivi.db.entities.LyricsEntity
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import unnamed.dataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ScreensLyricsMenusTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    private fun <T> waitFor(read: () -> T, check: (T) -> Boolean): T {
        repeat(100) {
            Screen.settle()
            read().let { if (check(it)) return it }
            Thread.sleep(50)
        }
        return read()
    }

    private fun startWithService(): MusicService {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return service
    }

    private lateinit var activity: MainActivity

    private fun clickMenuButton(index: Int) {
        // The rows' menu buttons can come a frame after their text: wait for them.
        var node = waitFor({ Screen.layout(activity.window.decorView); Screen.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("More options") == true } }) { it.size > index }[index]
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    @Test
    fun aSongsMenuPutsItInTheLibraryLikesItDownloadsItAndSuggestsItToTheRoom() {
        StandIns.start()
        unnamed.signIn("SID=s; SAPISID=abc/def")
        val remote = { runBlocking { com.music.innertube.YouTube.playlist("LM").completedLibrary().getOrThrow().songs.map { it.id } } }
        val stored = { io { app.database.dao.song("bT7yU2pLm4Q").first()?.song } }
        val host = ListenTogetherManager_Factory.create(ListenTogetherClient_Factory.create { app }) { app }.get()
        try {
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.navController.navigate("search/paper%20kites")
            waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Paper Kites" in it }
            // The menu's rows are MultiActionLambda's kinds: 12 the library, here and on the account; 13 the like.
            clickMenuButton(0)
            Screen.click(activity.window.decorView, "Add to library")
            assertTrue(waitFor(stored) { it?.inLibrary != null }?.inLibrary != null)
            assertEquals("bT7yU2pLm4Q", waitFor(remote) { "bT7yU2pLm4Q" in it }.last())
            clickMenuButton(0)
            waitFor({ Screen.text(activity) }) { "Remove from library" in it }
            Screen.click(activity.window.decorView, "Like")
            assertTrue(waitFor(stored) { it?.liked == true }!!.liked)
            assertEquals("bT7yU2pLm4Q", waitFor(remote) { it.first() == "bT7yU2pLm4Q" }.first())
            // The stored song fetches its details again (kind 5, MusicActionCoroutine 8) and downloads (kind 10).
            io { app.database.dao.update(stored()!!.copy(title = "Old title")) }
            clickMenuButton(0)
            waitFor({ Screen.text(activity) }) { "Refresh" in it }
            Screen.click(activity.window.decorView, "Refresh")
            assertEquals("Paper Kites", waitFor(stored) { it?.title == "Paper Kites" }?.title)
            Screen.click(activity.window.decorView, "Download")
            val requests = shadowOf(app).allStartedServices.mapNotNull { it.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST) }
            assertEquals(listOf("bT7yU2pLm4Q"), requests.map { it.id })
            // A guest of a Listen Together room suggests the song, as stored, to the host (kind 3).
            host.hostRoom("Ana")
            waitFor({ host.roomState.value }) { it != null }
            app.generatedComponent().listenTogetherManager().joinRoom(host.roomState.value!!.roomCode, "Ben")
            host.approveJoin(waitFor({ host.pendingRequests.value }) { it.isNotEmpty() }.single().userId)
            clickMenuButton(0)
            waitFor({ Screen.text(activity) }) { "Suggest to the room" in it }
            Screen.click(activity.window.decorView, "Suggest to the room")
            val suggested = waitFor({ StandIns.sync().takeSuggestions() }) { it.isNotEmpty() }.single()
            assertEquals(listOf("Paper Kites", "Mira Vale", "187000"), listOf(suggested.getString("title"), suggested.getString("artist"), suggested.get("duration").toString()))
            // Its one stored artist opens on the artist's page (kind 4).
            clickMenuButton(0)
            waitFor({ Screen.text(activity) }) { "Refresh" in it }
            Screen.click(activity.window.decorView, "Go to artist")
            assertEquals("artist/{browseId}", activity.navController.currentDestination?.route)
            assertTrue(waitFor({ Screen.text(activity) }) { "Mira Vale" in it }.contains("Mira Vale"))
        } finally {
            host.leaveRoom()
            runBlocking { com.music.innertube.YouTube.likeVideo("bT7yU2pLm4Q", false) }
            unnamed.signIn(null)
        }
    }

    @Test
    fun aSongLikedFromItsResultsMenuShowsWithItsArtistOnTheLikedSongsPage() {
        StandIns.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("search/night%20bus")
        waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Night Bus" in it }
        clickMenuButton(0)
        waitFor({ Screen.text(activity) }) { "Like" in it }
        Screen.click(activity.window.decorView, "Like")
        // The library lacked it: the Like (tc8) stores it with its artist.
        activity.navController.navigate("auto_playlist/liked")
        val liked = { Screen.layout(activity.window.decorView); Screen.text(activity).dropWhile { it != "Liked songs" } }
        assertTrue(waitFor(liked) { "Night Bus" in it }.toString(), "The Quiet Hours" in liked())
        activity.finish()
    }

    @Test
    fun aResultsMenuQueuesTheSongOrOpensItsArtistAndCloses() {
        StandIns.start()
        val service = startWithService()
        try {
            activity.navController.navigate("search/paper%20kites")
            waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Paper Kites" in it }
            clickMenuButton(0)
            val menu = waitFor({ Screen.text(activity) }) { "Add to queue" in it }
            assertTrue(menu.toString(), menu.containsAll(listOf("Start radio", "Play next", "Add to queue", "Like", "Go to artist")))
            // A song the library lacks goes to the music API's artist; once queued, the service stores its row.
            Screen.click(activity.window.decorView, "Go to artist")
            assertEquals("browse/{browseId}", activity.navController.currentDestination?.route)
            assertTrue(Screen.text(activity).none { it == "Go to artist" })
            activity.navController.popBackStack()
            waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Paper Kites" in it }
            clickMenuButton(0)
            waitFor({ Screen.text(activity) }) { "Add to queue" in it }
            Screen.click(activity.window.decorView, "Add to queue")
            assertEquals("bT7yU2pLm4Q", waitFor({ service.player.mediaItemCount }) { it > 0 }.let { service.player.getMediaItemAt(0).mediaId })
            assertTrue(Screen.text(activity).none { it == "Add to queue" })
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun aStoredSongsGoToArtistListsItsArtistsWhenItHasSeveralAndOpensThePickedOne() {
        io {
            app.database.dao.insert(SongEntity("bT7yU2pLm4Q", "Paper Kites"))
            listOf(ArtistEntity("UC_mira", "Mira Vale"), ArtistEntity("UC_ana", "Ana Sol")).forEachIndexed { position, artist ->
                app.database.dao.insert(artist)
                app.database.dao.insert(SongArtistMap("bT7yU2pLm4Q", artist.id, position))
            }
        }
        StandIns.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("search/paper%20kites")
        // The found song (with its menu) above the library's.
        waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { it.count { text -> text == "Paper Kites" } > 1 }
        clickMenuButton(0)
        waitFor({ Screen.text(activity) }) { "Refresh" in it }
        Screen.click(activity.window.decorView, "Go to artist")
        // The song's artists as rows (MultiActionLambda2 kind 22); the picked one's page opens and the menu closes.
        assertTrue(waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Ana Sol" in it }.contains("Mira Vale"))
        Screen.click(activity.window.decorView, "Ana Sol")
        assertEquals("UC_ana", activity.navController.currentBackStackEntry?.arguments?.getString("browseId"))
        assertTrue(Screen.text(activity).none { it == "Go to artist" })
        activity.finish()
    }

    @Test
    fun aStoredAlbumsGoToArtistListsItsArtistsWhenItHasSeveralAndOpensThePickedOne() {
        io {
            app.database.dao.insert(AlbumEntity("MPREb_laststop", title = "Last Stop", songCount = 2, duration = 400))
            listOf(ArtistEntity("UC_quiethours", "The Quiet Hours"), ArtistEntity("UC_ana", "Ana Sol")).forEachIndexed { position, artist ->
                app.database.dao.insert(SongEntity("song$position", "Track $position"))
                app.database.dao.insert(SongAlbumMap("song$position", "MPREb_laststop", position))
                app.database.dao.insert(artist)
                app.database.dao.insert(SongArtistMap("song$position", artist.id, 0))
            }
        }
        StandIns.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("search/last%20stop")
        waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Last Stop" in it }
        clickMenuButton(0)
        waitFor({ Screen.text(activity) }) { "Go to artist" in it }
        // The stored album with its artists loads in the background.
        repeat(100) { Thread.sleep(20); Screen.settle() }
        Screen.click(activity.window.decorView, "Go to artist")
        // The album's artists as rows (MultiActionLambda2 kind 1); the picked one's page opens and the menu closes.
        assertTrue(waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Ana Sol" in it }.contains("The Quiet Hours"))
        Screen.click(activity.window.decorView, "Ana Sol")
        assertEquals("UC_ana", activity.navController.currentBackStackEntry?.arguments?.getString("browseId"))
        assertTrue(Screen.text(activity).none { it == "Go to artist" })
        activity.finish()
    }

    @Test
    fun startRadioInAResultsMenuPlaysTheSongAtOnceAndItsRadioAroundIt() {
        StandIns.start()
        val service = startWithService()
        try {
            activity.navController.navigate("search/paper%20kites")
            waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Paper Kites" in it }
            clickMenuButton(0)
            waitFor({ Screen.text(activity) }) { "Start radio" in it }
            Screen.click(activity.window.decorView, "Start radio")
            assertEquals("bT7yU2pLm4Q", service.player.getMediaItemAt(0).mediaId)
            waitFor({ service.player.mediaItemCount }) { it > 1 }
            assertEquals("bT7yU2pLm4Q", service.player.currentMediaItem!!.mediaId)
            assertTrue(service.player.mediaItemCount > 1)
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun lyricsFromEachProviderThatIsOnArePickedOnTheLyricsPageAndSaved() {
        StandIns.start()
        val dao = app.database.dao
        io { dao.upsert(LyricsEntity("sA1kq9Xw0aE", "mine", "Manual")) }
        val service = startWithService()
        val names = listOf("LrcLib", "Unison", "KuGou", "YouLyPlus", "Musixmatch")
        try {
            val metadata = androidx.media3.common.MediaMetadata.Builder().setTitle("Harbour Lights").setArtist("Mira Vale").build()
            service.player.setMediaItem(MediaItem.Builder().setMediaId("sA1kq9Xw0aE").setUri("sA1kq9Xw0aE").setMediaMetadata(metadata).build())
            Screen.click(activity.window.decorView, "Lyrics")
            waitFor({ Screen.text(activity) }) { "mine" in it }
            Screen.click(activity.window.decorView, "Search")
            assertEquals(names, waitFor({ Screen.text(activity).filter { it in names } }) { it.size == 5 })
            assertEquals(5, Screen.text(activity).count { it == "[00:01.00]Harbour lights are burning low" })
            // A provider turned off is not asked.
            io { app.dataStore.edit { it[unnamed.KuGouLyricsProvider.enabledKey] = false } }
            Screen.click(activity.window.decorView, "Search")
            assertEquals(names - "KuGou", waitFor({ Screen.text(activity).filter { it in names } }) { it.size == 4 })
            Screen.click(activity.window.decorView, "LrcLib")
            val saved = waitFor({ io { dao.lyrics("sA1kq9Xw0aE").first() } }) { it!!.provider == "LrcLib" }!!
            assertTrue(saved.lyrics, saved.provider == "LrcLib" && saved.lyrics.startsWith("[00:01.00]Harbour lights"))
        } finally {
            io { app.dataStore.edit { it.remove(unnamed.KuGouLyricsProvider.enabledKey) } }
            service.onDestroy()
        }
    }

    @Test
    fun theLyricsPageSavesEditedLyrics() {
        val dao = app.database.dao
        io {
            dao.insert(SongEntity("sA1kq9Xw0aE", "Harbour Lights"))
            dao.upsert(LyricsEntity("sA1kq9Xw0aE", "[00:01.00]Harbour lights", "LrcLib", "https://lrclib.example/1"))
        }
        val service = startWithService()
        try {
            service.player.setMediaItem(MediaItem.Builder().setMediaId("sA1kq9Xw0aE").setUri("sA1kq9Xw0aE").build())
            Screen.click(activity.window.decorView, "Lyrics")
            waitFor({ Screen.text(activity) }) { "Harbour lights" in it }
            Screen.click(activity.window.decorView, "Edit")
            // The page's field comes after the search bar's.
            val field = Screen.nodes(activity.window.decorView).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("[00:01.00]Harbour lights\n[00:04.00]Low tide"))
            Screen.settle()
            Screen.click(activity.window.decorView, "Save")
            val saved = waitFor({ io { dao.lyrics("sA1kq9Xw0aE").first() } }) { "Low tide" in it!!.lyrics }
            assertEquals(LyricsEntity("sA1kq9Xw0aE", "[00:01.00]Harbour lights\n[00:04.00]Low tide", "LrcLib", "https://lrclib.example/1"), saved)
            assertTrue("Low tide" in waitFor({ Screen.text(activity) }) { "Low tide" in it })
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun aLyricLineTappedOnTheLyricsPageSeeksTheSongToItsTime() {
        io { app.database.dao.upsert(LyricsEntity("lyric", "[00:01.00]Harbour lights\n[00:04.50]Low tide", "LrcLib")) }
        val service = startWithService()
        try {
            service.playQueue(listOf(com.music.vivi.playback.silence("lyric", 10)), 0)
            service.player.pause()
            Screen.click(activity.window.decorView, "Lyrics")
            waitFor({ Screen.text(activity) }) { "Low tide" in it }
            // PlaybackStateLambda mode 1: the line's time goes to the player.
            Screen.click(activity.window.decorView, "Low tide")
            assertTrue(service.player.currentPosition.toString(), service.player.currentPosition in 4500L..5500L)
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun theLyricsPageDrawsTheSungLineBoldAtTheTextSizeSettingAndTheOthersFaint() {
        io {
            app.database.dao.upsert(LyricsEntity("lyric", "[00:01.00]Harbour lights\n[00:04.50]Low tide", "LrcLib"))
            app.dataStore.edit { it[com.music.vivi.ui.screens.LyricsTextSizeKey] = 30f }
        }
        val service = startWithService()
        try {
            service.playQueue(listOf(com.music.vivi.playback.silence("lyric", 10)), 0)
            service.player.pause()
            service.player.seekTo(4600)
            Screen.click(activity.window.decorView, "Lyrics")
            // LyricLineRenderer: the line at the position is the sung one.
            fun style(text: String) = Screen.layout(activity.window.decorView).let { Screen.nodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?.let { n -> mutableListOf<TextLayoutResult>().also { n.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it) } }?.firstOrNull()?.layoutInput?.style }
            val sung = waitFor({ style("Low tide") }) { it?.fontWeight == FontWeight.Bold && it.fontSize == 30.sp }
            assertEquals(FontWeight.Bold, sung?.fontWeight)
            assertEquals(30.sp, sung?.fontSize)
            val other = style("Harbour lights")!!
            assertEquals(FontWeight.Medium, other.fontWeight)
            assertEquals(0.7f, other.color.alpha, 0.01f)
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun thePlayingSongsLyricsAreFetchedAndStoredButStoredOnesAreKept() {
        StandIns.start()
        val dao = app.database.dao
        io {
            dao.insert(SongEntity("sA1kq9Xw0aE", "Harbour Lights"))
            dao.insert(ArtistEntity("UC_miravale", "Mira Vale"))
            dao.insert(SongArtistMap("sA1kq9Xw0aE", "UC_miravale", 0))
            dao.insert(SongEntity("bT7yU2pLm4Q", "Paper Kites"))
            dao.insert(SongArtistMap("bT7yU2pLm4Q", "UC_miravale", 0))
            dao.upsert(LyricsEntity("bT7yU2pLm4Q", "mine", "Manual"))
        }
        val service = startWithService()
        try {
            service.player.setMediaItem(MediaItem.Builder().setMediaId("sA1kq9Xw0aE").setUri("sA1kq9Xw0aE").build())
            val stored = waitFor({ io { dao.lyrics("sA1kq9Xw0aE").first() } }) { it != null }
            assertEquals("LrcLib", stored?.provider)
            assertTrue(stored!!.lyrics.startsWith("[00:01.00]Harbour lights"))
            service.player.setMediaItem(MediaItem.Builder().setMediaId("bT7yU2pLm4Q").setUri("bT7yU2pLm4Q").build())
            repeat(3) { Screen.settle(); Thread.sleep(300) }
            assertEquals(LyricsEntity("bT7yU2pLm4Q", "mine", "Manual"), io { dao.lyrics("bT7yU2pLm4Q").first() })
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun aCatalogueSongPlayedFromSearchShowsItsLyricsAndItsArtistInTheHistoryThoughTheLibraryDoesNotHoldIt() {
        StandIns.start()
        runBlocking { app.dataStore.edit { it[unnamed.PreferenceKeys.HistoryDurationKey] = 0f } }
        val service = startWithService()
        try {
            activity.navController.navigate("search/harbour%20lights")
            waitFor({ Screen.layout(activity.window.decorView); Screen.text(activity) }) { "Harbour Lights" in it }
            // Each settle plays a second of the song, which could end before its lyrics load: it repeats.
            service.player.repeatMode = Player.REPEAT_MODE_ONE
            Screen.click(activity.window.decorView, "Harbour Lights")
            activity.navController.navigate("lyrics")
            assertTrue(waitFor({ Screen.text(activity) }) { "Harbour lights are burning low" in it }.contains("Harbour lights are burning low"))
            // Its row is stored while it plays, outside the library; its play, once ended, lists it with its artist.
            assertEquals(null, io { app.database.dao.song("sA1kq9Xw0aE").first() }!!.song.inLibrary)
            service.player.clearMediaItems()
            activity.navController.navigate("history")
            val history = { Screen.layout(activity.window.decorView); Screen.text(activity).dropWhile { it != "Clear" }.drop(1).take(2) }
            assertEquals(listOf("Harbour Lights", "Mira Vale"), waitFor(history) { "Harbour Lights" in it })
        } finally {
            service.onDestroy()
        }
    }
}
