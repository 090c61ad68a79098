package com.music.vivi

import androidx.datastore.preferences.core.edit
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.exoplayer.ExoPlayer
import com.music.innertube.pages.HomePage
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.semantics.getOrNull
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.StandIns
import unnamed.AccountStore
import unnamed.LocalDatabase
import unnamed.MusicRepository
import unnamed.PlayerHolder
import unnamed.PlayerServiceConnection
import unnamed.PlayerStateCollector
import unnamed.QuickPicks
import unnamed.QuickPicksViewModel
import unnamed.SettingKeys
import unnamed.dataStore
import java.time.LocalDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
// The home content's list is lazy: a tall screen lays out all its sections.
@Config(qualifiers = "w480dp-h8000dp")
class ScreensHomeFeedTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** A song of an artist, played playTime ms that many days ago. */
    private fun played(id: String, title: String, artistId: String, daysAgo: Long, playTime: Long) = runBlocking {
        withContext(Dispatchers.IO) {
            val dao = app.database.dao
            dao.insert(SongEntity(id, title))
            dao.insert(ArtistEntity(artistId, "Artist $artistId"))
            dao.insert(SongArtistMap(id, artistId, 0))
            dao.insert(Event(songId = id, timestamp = LocalDateTime.now(ZoneOffset.UTC).minusDays(daysAgo), playTime = playTime))
        }
    }

    /** The home content draws once the service's player is connected. */
    private fun <T> withService(block: (MusicService) -> T): T {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        try { return block(service) } finally { service.onDestroy() }
    }

    /** The screen's text once its lazy rows are laid out. */
    private fun text(activity: android.app.Activity): List<String> {
        Screen.layout(activity.window.decorView)
        return Screen.text(activity)
    }

    private fun <T> waitFor(read: () -> T, times: Int = 300, check: (T) -> Boolean): T {
        repeat(times) {
            Screen.settle()
            read().let { if (check(it)) return it }
            Thread.sleep(50)
        }
        return read()
    }

    @Test
    fun homeShowsTheFeedAndASongTappedPlaysItsRadioThroughTheServicesPlayer() {
        StandIns.start()
        played("sA1kq9Xw0aE", "Harbour Lights", "UC_miravale", 1, 200_000)
        played("old1", "Old Flame", "UC_old", 60, 900_000)
        // The sections in their fixed order (by weight), not the random one.
        val order = unnamed.PreferenceKeys.ACCOUNT_ENABLED.key as androidx.datastore.preferences.core.Preferences.Key<Boolean>
        runBlocking { app.dataStore.edit { it[order] = false } }
        try { withService { service -> homeFeed(service) } } finally { runBlocking { app.dataStore.edit { it.remove(order) } } }
    }

    private fun homeFeed(service: MusicService) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val text = waitFor({ text(activity) }) { "Songs for you" in it && "Old Flame" in it }
        // Quick picks hold the month's songs (and forgotten favorites); forgotten favorites the older ones; the API's home sections follow.
        assertTrue(text.toString(), text.containsAll(listOf("Quick picks", "Harbour Lights", "Forgotten favorites", "Old Flame", "Albums for you", "Low Tide", "Songs for you")))
        val forgotten = text.subList(text.indexOf("Forgotten favorites"), text.indexOf("Albums for you"))
        assertTrue(forgotten.toString(), "Old Flame" in forgotten && "Harbour Lights" !in forgotten)
        // A chip shows its page (the artist's albums only); clicking it again brings the home page back.
        Screen.click(activity.window.decorView, "The Quiet Hours")
        assertFalse(waitFor({ text(activity) }) { "Low Tide" !in it }.contains("Low Tide"))
        assertTrue("Last Stop" in text(activity))
        Screen.click(activity.window.decorView, "The Quiet Hours")
        assertTrue(waitFor({ text(activity) }) { "Low Tide" in it }.contains("Low Tide"))
        Screen.click(activity.window.decorView, "Harbour Lights")
        val ids = waitFor({ (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId } }) { it.isNotEmpty() }
        assertEquals(listOf("sA1kq9Xw0aE", "bT7yU2pLm4Q", "cR5tN8vXz1W"), ids)
        // The radio started through the service's queue start (QueuePlaybackCoroutine), which publishes its chips.
        assertTrue(waitFor({ service.chipsState.value }) { it.isNotEmpty() }.isNotEmpty())
        assertTrue(waitFor({ text(activity) }) { "Now playing: Harbour Lights" in it }.contains("Now playing: Harbour Lights"))
    }

    @Test
    fun anArtistKeptListeningToOpensTheArtistsPage() {
        StandIns.start()
        runBlocking(Dispatchers.IO) { app.database.dao.insert(ArtistEntity("UC_quiethours", "Quiet Hours (library)", "https://img.example/qh.jpg")) }
        played("cR5tN8vXz1W", "Night Bus", "UC_quiethours", 1, 200_000)
        withService { keptListening() }
    }

    private fun keptListening() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The keep-listening row comes after the quick pick that names the same artist.
        val row = waitFor({
            val nodes = Screen.layout(activity.window.decorView).let { Screen.nodes(activity.window.decorView) }
            nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Keep listening" } == true }.takeIf { it >= 0 }
                ?.let { start -> nodes.drop(start).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Quiet Hours (library)" } == true } }
        }) { it != null }!!
        generateSequence(row) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFor({ text(activity) }) { "Last Stop" in it }.containsAll(listOf("The Quiet Hours", "Night Bus", "Last Stop")))
        assertEquals("artist/{browseId}", activity.navController.currentDestination?.route)
    }

    @Test
    fun mostPlayedCardsShowTheirPlayCountsAndALongClickOpensTheSongsMenu() {
        played("sA1kq9Xw0aE", "Harbour Lights", "UC_miravale", 1, 200_000)
        played("sA1kq9Xw0aE", "Harbour Lights", "UC_miravale", 2, 200_000)
        withService { mostPlayed() }
    }

    private fun mostPlayed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val text = waitFor({ text(activity) }) { "2 plays" in it }
        assertTrue(text.toString(), text.indexOf("Most played") < text.indexOf("2 plays"))
        // MusicComposables.SongPlayCount's long click (QuickPickAction) opens the song's menu in the menu host.
        var card = Screen.nodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "2 plays" } == true }
        while (SemanticsActions.OnLongClick !in card.config) card = card.parent!!
        card.config[SemanticsActions.OnLongClick].action!!.invoke()
        val menu = waitFor({ text(activity) }) { "Go to artist" in it }
        assertTrue(menu.toString(), "Go to artist" in menu)
        controller.pause().stop().destroy()
    }

    @Test
    fun refreshLoadsTheFeedAgainWithWhatWasPlayedSince() {
        played("sA1kq9Xw0aE", "Harbour Lights", "UC_miravale", 1, 200_000)
        withService { refreshed() }
    }

    private fun refreshed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ text(activity) }) { "Harbour Lights" in it }
        Thread.sleep(300)
        played("old1", "Old Flame", "UC_old", 60, 900_000)
        repeat(3) { Screen.settle(); Thread.sleep(50) }
        assertFalse("Old Flame" in text(activity))
        Screen.click(activity.window.decorView, "Refresh")
        val text = waitFor({ text(activity) }) { "Forgotten favorites" in it }
        assertTrue(text.toString(), "Old Flame" in text.subList(text.indexOf("Forgotten favorites"), text.size))
        controller.pause().stop().destroy()
    }

    @Test
    fun aLikedPlaylistCardOnHomePlaysItsSongsInOrderOrShuffledAndSavesItToTheLibrary() {
        StandIns.start()
        unnamed.signIn("SID=s; SAPISID=abc/def")
        try {
            withService { service -> likedPlaylist(service) }
        } finally {
            unnamed.signIn(null)
        }
    }

    private fun likedPlaylist(service: MusicService) {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor({ text(activity) }) { "Liked music" in it && "Play" in it }
            val ids = { (0 until service.player.mediaItemCount).map { service.player.getMediaItemAt(it).mediaId } }
            Screen.click(activity.window.decorView, "Play")
            assertEquals(listOf("sA1kq9Xw0aE", "cR5tN8vXz1W"), waitFor(ids) { it.isNotEmpty() })
            service.player.clearMediaItems()
            Screen.click(activity.window.decorView, "Shuffle")
            assertEquals(setOf("sA1kq9Xw0aE", "cR5tN8vXz1W"), waitFor(ids) { it.isNotEmpty() }.toSet())
            // The card's bookmark (MusicComposables.PlaylistBookmarkButton) saves the playlist to the library.
            Screen.click(activity.window.decorView, "Add to library")
            waitFor({ text(activity) }) { "Remove from library" in it }
            val row = runBlocking(Dispatchers.IO) { app.database.dao.playlistByBrowseId("LM").first() }
            assertTrue("${row}", row?.bookmarkedAt != null && row.name == "Liked music")
    }

    @Test
    fun theLastListenSourceTakesTheLastSongsRelatedSongsAndAChipPageIsLeftForTheSavedHomePage() {
        StandIns.start()
        played("a1", "First", "UC_one", 3, 1000)
        played("a2", "Second", "UC_one", 5, 1000)
        played("b1", "Other", "UC_two", 2, 1000)
        played("a3", "Latest", "UC_one", 0, 1000)
        runBlocking { app.dataStore.edit { it[SettingKeys.QUICK_PICKS] = QuickPicks.LAST_LISTEN.name } }
        try {
            val model = QuickPicksViewModel(app, LocalDatabase(app, app.database), MusicRepository(), PlayerServiceConnection(app, kotlinx.coroutines.GlobalScope), AccountStore(app.database))
            runBlocking { model.loadQuickPicks() }
            // The latest song's related songs are the other songs of its artist.
            assertEquals(setOf("a1", "a2"), model.quickPicks.value!!.map { it.song.id }.toSet())

            val home = waitFor({ model.homePage.value }) { it != null }!!
            model.selectChip(HomePage.Chip("Relax", "params"))
            waitFor({ model.selectedChip.value }) { it != null }
            assertSame(home, model.previousHomePage.value)
            model.selectChip(null)
            assertSame(home, model.homePage.value)
            assertEquals(null, model.selectedChip.value)
        } finally {
            runBlocking { app.dataStore.edit { it.remove(SettingKeys.QUICK_PICKS) } }
        }
    }

    @Test
    fun theConnectionFollowsTheServicesPlayerAndItsReadiness() = runBlocking {
        val first = ExoPlayer.Builder(app).build()
        val second = ExoPlayer.Builder(app).build()
        val holder = PlayerHolder(first)
        PlayerStateCollector(holder, 1).emit(first)
        assertSame(first, holder.player)
        PlayerStateCollector(holder, 1).emit(second)
        assertSame(second, holder.player)
        // The holder's state now follows the second player.
        second.setMediaItem(androidx.media3.common.MediaItem.Builder().setMediaId("x").setUri("file:///x").build())
        Screen.settle()
        assertEquals("x", holder.currentMediaId.value)
        PlayerStateCollector(holder, 0).emit(true)
        assertTrue(holder.connectionState.value)
        PlayerStateCollector(holder, 0).emit(false)
        assertFalse(holder.connectionState.value)
        first.release()
        second.release()
    }

    @Test
    fun aQuickPickPinnedToTheSpeedDialShowsThereAndIsTakenOff() {
        played("sA1kq9Xw0aE", "Harbour Lights", "UC_miravale", 1, 200_000)
        withService { speedDial() }
    }

    private fun speedDial() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor({ text(activity) }) { "Pin to speed dial" in it }
        Screen.click(activity.window.decorView, "Pin to speed dial")
        val text = waitFor({ text(activity) }) { "Speed dial" in it }
        assertEquals("Harbour Lights", text[text.indexOf("Speed dial") + 1])
        assertEquals("sA1kq9Xw0aE", runBlocking { app.dataStore.data.first()[unnamed.SpeedDialKey] })
        Screen.click(activity.window.decorView, "Unpin from speed dial")
        assertFalse(waitFor({ text(activity) }) { "Speed dial" !in it }.contains("Speed dial"))
    }

    @Test
    fun theExplorePagesMoodsShowOnHomeAndAMoodOpensItsPage() {
        StandIns.start()
        played("sA1kq9Xw0aE", "Harbour Lights", "UC_miravale", 1, 200_000)
        withService {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The explore page is fetched after the home sections' own requests.
            val text = waitFor({ text(activity) }, 900) { "Moods and genres" in it && "Commute" in it }
            assertTrue(text.toString(), text.subList(text.indexOf("Moods and genres"), text.size).containsAll(listOf("Chill", "Commute")))
            Screen.click(activity.window.decorView, "Commute")
            assertEquals("youtube_browse/{browseId}?params={params}", waitFor({ activity.navController.currentDestination?.route }) { it?.startsWith("youtube_browse") == true })
        }
    }
}
