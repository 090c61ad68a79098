package com.music.vivi

import org.robolectric.Shadows.shadowOf
import com.music.vivi.playback.MusicService
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.music.innertube.YouTube
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.db.entities.SongAlbumMap
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns
import androidx.compose.ui.state.ToggleableState
import unnamed.AlbumPathAction
import unnamed.NavigationAction
import unnamed.PlaylistActions
import unnamed.Podcast

@RunWith(RobolectricTestRunner::class)
class ScreensPagesTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }

    /** The screen's texts once they pass the check, waiting for the data sources' threads. */
    private fun shown(activity: android.app.Activity, check: (List<String>) -> Boolean): List<String> {
        repeat(50) {
            val text = Screen.text(activity)
            if (check(text)) return text
            Thread.sleep(50)
        }
        return Screen.text(activity)
    }

    private fun find(view: View, test: (SemanticsNode) -> Boolean) = Screen.nodes(view).firstOrNull(test)

    @Test
    fun searchShowsTheCataloguesItemsForTheQueryAndFiltersThem() {
        StandIns.start()
        val activity = start()
        activity.navController.navigate("search/mira")
        val all = shown(activity) { Screen.layout(activity.window.decorView); "Harbour Lights" in it }
        assertTrue(all.containsAll(listOf("mira", "Harbour Lights", "Paper Kites", "Low Tide", "Mira Vale")))
        // With no filter, the query's summary in its sections, each under its title (MultiActionLambda2 kind 19).
        val sections = listOf("Songs", "Harbour Lights", "Albums", "Low Tide")
        assertEquals(sections, all.drop(all.indexOf("Artists") + 1).filter { it in sections })
        Screen.click(activity.window.decorView, app.getString(com.vivi.music.desktop.R.string.filter_albums))
        val albums = shown(activity) { Screen.layout(activity.window.decorView); "Harbour Lights" !in it && "Low Tide" in it }
        assertTrue(albums.contains("Low Tide"))
        assertFalse(albums.contains("Harbour Lights"))
        activity.navController.navigate("search/night%20bus")
        assertTrue(shown(activity) { Screen.layout(activity.window.decorView); "Night Bus" in it }.containsAll(listOf("night bus", "Night Bus", "The Quiet Hours")))
        activity.navController.navigate("search/nothing here")
        val none = app.getString(com.vivi.music.desktop.R.string.no_results_found)
        assertTrue(shown(activity) { Screen.layout(activity.window.decorView); none in it }.contains(none))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h8000dp")
    fun theSearchPageShowsTheLibrarysItemsForTheQueryOfTheChipsKind() {
        runBlocking {
            withContext(Dispatchers.IO) {
                val dao = app.database.dao
                dao.insert(SongEntity("l1", "Mira Demo"))
                dao.insert(SongEntity("l2", "Other Song"))
                dao.insert(AlbumEntity("MPREb_l", title = "Mira Sessions", songCount = 1, duration = 100))
                dao.insert(ArtistEntity("UC_l", "Mira Band"))
                dao.insert(PlaylistEntity(name = "Mira Mix"))
            }
        }
        // No stand-ins (a closed port, as surefire sets it): the online search fails, the library's items still show.
        System.setProperty("network.base", "http://127.0.0.1:9")
        val activity = start()
        activity.navController.navigate("search/mira")
        val library = { check: (List<String>) -> Boolean -> shown(activity) { Screen.layout(activity.window.decorView); check(it) }.dropWhile { it != "In your library" } }
        assertEquals(listOf("In your library", "Mira Demo", "Mira Sessions", "Mira Band", "Mira Mix"), library { "Mira Mix" in it })
        Screen.click(activity.window.decorView, app.getString(com.vivi.music.desktop.R.string.filter_albums))
        assertEquals(listOf("In your library", "Mira Sessions"), library { "Mira Demo" !in it && "Mira Sessions" in it })
    }

    @Test
    fun aQueryTypedInTheSearchFieldOpensItsResultsAndASearchPageShowsItsQueryThere() {
        StandIns.start()
        val activity = start()
        val field = { find(activity.window.decorView) { it.config.getOrNull(SemanticsActions.SetText) != null }!! }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("night bus"))
        Screen.settle()
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        assertTrue(shown(activity) { Screen.layout(activity.window.decorView); "Night Bus" in it }.containsAll(listOf("night bus", "Night Bus", "The Quiet Hours")))
        activity.navController.navigate("search/paper%20kites")
        shown(activity) { Screen.layout(activity.window.decorView); "Paper Kites" in it }
        assertEquals("paper kites", field().config[SemanticsProperties.EditableText].text)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h8000dp")
    fun homesMoodsSectionOpensTheMoodsPageWhoseMoodOpensItsSongs() {
        StandIns.start()
        // The home content draws once the service's player is connected; its list is lazy (a tall screen, laid out).
        val service = Robolectric.buildService(com.music.vivi.playback.MusicService::class.java).create().get()
        Screen.connect(service)
        try {
            val activity = start()
            repeat(100) { Screen.layout(activity.window.decorView); if ("Moods & genres" !in Screen.text(activity)) Thread.sleep(50) }
            Screen.click(activity.window.decorView, "Moods & genres")
            assertEquals(listOf("Moods", "Chill", "Commute"), shown(activity) { "Commute" in it })
            Screen.click(activity.window.decorView, "Chill")
            assertEquals(listOf("Chill", "Harbour Lights", "Mira Vale", "Paper Kites", "Mira Vale"), shown(activity) { "Paper Kites" in it })
            assertEquals("youtube_browse/{browseId}?params={params}", activity.navController.currentDestination?.route)
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun theStartScreenShowsTheHomeSectionsBelowOneLineOfLinks() {
        StandIns.start()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        try {
            // A phone-sized window: the page links take one line, the home page's sections the rest of the screen.
            val activity = start()
            val view = activity.window.decorView
            // The home page's sections come in a random order: the first of them is on the screen.
            val sections = listOf("Albums for you", "Songs for you", "Moods & genres")
            val section = (0 until 200).firstNotNullOfOrNull { Screen.layout(view); Screen.text(activity).firstOrNull { it in sections }.also { if (it == null) Thread.sleep(50) } }
            fun top(text: String) = find(view) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }?.positionInRoot?.y
            assertEquals(top("History"), top("Listen Together"))
            assertTrue(top(section!!)!! < view.height)
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun aFoundAlbumOrArtistOpensOnItsCataloguePage() {
        StandIns.start()
        val activity = start()
        activity.navController.navigate("search/low tide")
        shown(activity) { Screen.layout(activity.window.decorView); "Low Tide" in it }
        Screen.click(activity.window.decorView, "Low Tide")
        assertEquals(listOf("Low Tide", "Harbour Lights", "Mira Vale", "Paper Kites", "Mira Vale"), shown(activity) { "Paper Kites" in it })
        activity.navController.navigate("browse/UC_quiethours")
        assertEquals(listOf("The Quiet Hours", "Night Bus", "The Quiet Hours", "Last Stop"), shown(activity) { "Last Stop" in it })
        // A page the catalogue lacks fails and shows nothing.
        activity.navController.navigate("browse/MPREb_none")
        assertEquals(emptyList<String>(), shown(activity) { it.isEmpty() })
    }

    @Test
    fun aSongOnAnAlbumsCataloguePagePlaysItsRadio() {
        StandIns.start()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        try {
            val activity = start()
            activity.navController.navigate("browse/MPREb_lowtide")
            shown(activity) { "Paper Kites" in it }
            Screen.click(activity.window.decorView, "Paper Kites")
            repeat(50) { if (service.player.mediaItemCount == 0) { Screen.settle(); Thread.sleep(50) } }
            assertEquals("bT7yU2pLm4Q", service.player.getMediaItemAt(0).mediaId)
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun theAccountsPlaylistsShowOnceSignedIn() {
        StandIns.start()
        YouTube.cookie = null
        val activity = start()
        Screen.click(activity.window.decorView, "Playlists")
        assertEquals(listOf("Playlists", "Library playlists", "Liked songs", "New playlist"), shown(activity) { "Playlists" in it })
        YouTube.cookie = "SID=s; SAPISID=abc/def"
        try {
            activity.navController.navigate("account_playlists")
            // Other tests may have made more playlists in the stand-in; Liked music comes first.
            assertEquals(listOf("Playlists", "Liked music", "2 songs"), shown(activity) { "Liked music" in it }.filter { it != "Add to library" }.take(3))
            // Liked music saved into the library (MultiCaseSuspendLambda kind 10): bookmarked, its songs from the account; then its bookmark taken away.
            Screen.click(activity.window.decorView, "Add to library")
            val stored = { runBlocking { withContext(Dispatchers.IO) { app.database.dao.playlistByBrowseId("LM").first() } } }
            val songs = { runBlocking { withContext(Dispatchers.IO) { app.database.dao.playlistSongs(stored().id).first().map { it.song.song.id } } } }
            repeat(100) { if (stored() == null || songs().size < 2) { Thread.sleep(50); Screen.settle() } }
            assertEquals(listOf("sA1kq9Xw0aE", "cR5tN8vXz1W"), songs())
            assertTrue(stored().bookmarkedAt != null)
            shown(activity) { "Remove from library" in it }
            Screen.click(activity.window.decorView, "Remove from library")
            repeat(100) { if (stored().bookmarkedAt != null) { Thread.sleep(50); Screen.settle() } }
            assertEquals(null, stored().bookmarkedAt)
        } finally {
            YouTube.cookie = null
        }
    }

    @Test
    fun anAlbumOpensOnItsPageWithItsSongsInOrder() {
        val album = AlbumEntity("MPREb_x", title = "Low Tide", songCount = 2, duration = 400)
        runBlocking {
            withContext(Dispatchers.IO) {
                val dao = app.database.dao
                dao.insert(album)
                dao.insert(SongEntity("s2", "Paper Kites"))
                dao.insert(SongEntity("s1", "Harbour Lights"))
                dao.insert(SongAlbumMap("s2", "MPREb_x", 1))
                dao.insert(SongAlbumMap("s1", "MPREb_x", 0))
            }
        }
        val activity = start()
        AlbumPathAction(PlaylistActions(activity.navController), Podcast(album, emptyList()), 0).invoke()
        assertEquals(listOf("Low Tide", "2 songs", "Add to library", "Download", "Harbour Lights", "Paper Kites"), shown(activity) { it.isNotEmpty() })
        // The library button puts the album into the library and then offers to take it out.
        Screen.click(activity.window.decorView, "Add to library")
        assertTrue("Remove from library" in shown(activity) { "Remove from library" in it })
        assertTrue(runBlocking { app.database.dao.album("MPREb_x").first()!!.inLibrary != null })
        Screen.click(activity.window.decorView, "Remove from library")
        assertTrue("Add to library" in shown(activity) { "Add to library" in it })
        // An album the database lacks shows nothing.
        activity.navController.navigate("album/MPREb_none")
        assertEquals(emptyList<String>(), shown(activity) { "Low Tide" !in it })
    }

    /** Searches for the catalogue's "Low Tide" and opens the first result's menu. */
    private fun openLowTideMenu(activity: MainActivity) {
        activity.navController.navigate("search/low%20tide")
        shown(activity) { Screen.layout(activity.window.decorView); "Low Tide" in it }
        var button = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("More options") == true }
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aCatalogueAlbumOpenedFromItsMenuIsSavedWithItsSongsAndGoesIntoTheLibrary() {
        StandIns.start()
        val activity = start()
        openLowTideMenu(activity)
        Screen.settle()
        // The album's page saves the catalogue's album with its songs (MultiActionLambda2 kind 9) and shows it from the library.
        Screen.click(activity.window.decorView, "Go to album")
        assertTrue(shown(activity) { "Paper Kites" in it }.containsAll(listOf("Low Tide", "2 songs", "Add to library", "Harbour Lights", "Paper Kites")))
        Screen.click(activity.window.decorView, "Add to library")
        shown(activity) { "Remove from library" in it }
        runBlocking(Dispatchers.IO) {
            val dao = app.database.dao
            val album = dao.album("MPREb_lowtide").first()!!
            assertEquals(listOf(2021, 400), listOf(album.year, album.duration))
            assertTrue(album.inLibrary != null)
            assertEquals(listOf("Mira Vale"), dao.albumArtists("MPREb_lowtide").map { it.name })
        }
    }

    @Test
    fun aCatalogueAlbumsMenuStoresTheAlbumWithItsSongs() {
        StandIns.start()
        val activity = start()
        openLowTideMenu(activity)
        // The open menu stores the album from the catalogue's page (MusicActionCoroutine 27, 26 and 0).
        var songs = emptyList<String>()
        repeat(300) { if (songs.isEmpty()) { Thread.sleep(20); Screen.settle(); songs = runBlocking(Dispatchers.IO) { app.database.dao.albumSongs("MPREb_lowtide").first().map { it.song.title } } } }
        assertEquals(listOf("Harbour Lights", "Paper Kites"), songs)
        activity.finish()
    }

    @Test
    fun historyListsThePlaysLatestFirstAndStatsRankTheSongsArtistsAndAlbums() {
        val now = System.currentTimeMillis()
        fun at(millis: Long) = LocalDateTime.ofEpochSecond(millis / 1000, 0, ZoneOffset.UTC)
        runBlocking {
            withContext(Dispatchers.IO) {
                val dao = app.database.dao
                dao.insert(SongEntity("s1", "Harbour Lights"))
                dao.insert(SongEntity("s2", "Night Bus"))
                dao.insert(ArtistEntity("UCa", "Mira Vale"))
                dao.insert(SongArtistMap("s1", "UCa", 0))
                dao.insert(AlbumEntity("MPREb_y", title = "Low Tide", songCount = 1, duration = 200))
                dao.insert(SongAlbumMap("s1", "MPREb_y", 0))
                dao.insert(Event(songId = "s1", timestamp = at(now - 3_000_000), playTime = 100_000))
                dao.insert(Event(songId = "s2", timestamp = at(now - 2_000_000), playTime = 300_000))
                dao.insert(Event(songId = "s1", timestamp = at(now - 1_000_000), playTime = 100_000))
            }
        }
        // The stats page is the first commit's (StatsScreen in AppUtils.kt), which shows nothing without the player's connection.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        try {
            val activity = start()
            activity.navController.navigate("history")
            assertEquals(listOf("History", "Clear", "Harbour Lights", "Mira Vale", "Night Bus", "Harbour Lights", "Mira Vale"),
                shown(activity) { it.size > 1 }.filter { it.isNotEmpty() })
            activity.navController.navigate("stats")
            val stats = shown(activity) { Screen.layout(activity.window.decorView); "Most played albums" in it }
            assertEquals(listOf("Most played songs", "Night Bus", "Harbour Lights", "Mira Vale", "Most played artists", "Mira Vale"),
                stats.dropWhile { it != "Most played songs" }.takeWhile { it != "Most played albums" }.filter { it.isNotEmpty() })
            // The list's last row, an album, opens the album's page (AlbumPathAction).
            val list = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
            shown(activity) { Screen.layout(activity.window.decorView); "Low Tide" in it }
            Screen.click(activity.window.decorView, "Low Tide")
            assertEquals("album/{albumId}", activity.navController.currentDestination?.route)
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun theSettingsPlayerSwitchKeepsTheScreenOnAndBackLeavesTheSettings() {
        val activity = start()
        val view = activity.window.decorView
        val flags = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
        assertEquals(0, flags())
        Screen.click(view, "Settings")
        shown(activity) { "Player and audio" in it }
        Screen.click(view, "Player and audio")
        assertTrue(shown(activity) { "Keep screen on" in it }.contains("Keep screen on"))
        val switch = { find(view) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }!! }
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        shown(activity) { flags() != 0 }
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags())
        assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        shown(activity) { flags() == 0 }
        assertEquals(0, flags())
        // Back pops one page at a time; the root action goes straight home.
        NavigationAction(PlaylistActions(activity.navController), 2).invoke()
        assertEquals("settings", activity.navController.currentDestination?.route)
        NavigationAction(PlaylistActions(activity.navController), 15).invoke()
        NavigationAction(PlaylistActions(activity.navController), 9).invoke()
        assertEquals("home", activity.navController.currentDestination?.route)
    }
}
