package com.music.vivi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ScreensArtistItemsTest {
    /** The page's text once it shows the wanted one; the list composes its rows when laid out, which Robolectric's window does not do by itself. */
    private fun textWith(activity: MainActivity, wanted: String): List<String> {
        var text = emptyList<String>()
        repeat(50) {
            Screen.layout(activity.window.decorView)
            text = Screen.text(activity)
            if (wanted in text) return text
            Thread.sleep(50)
        }
        return text
    }

    @Test
    fun anArtistsItemsPageShowsTheArtistPagesItemsUnderItsTitle() {
        StandIns.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("artist/UC_miravale/items")
        assertEquals(listOf("Mira Vale", "Harbour Lights", "Mira Vale", "Paper Kites", "Mira Vale", "Low Tide"), textWith(activity, "Low Tide"))
    }

    @Test
    fun theListLoadsTheNextPageOfItemsAtItsEnd() {
        StandIns.start()
        // Pages of one item: the second song comes from the next page.
        System.setProperty("youtube.pageSize", "1")
        try { nextPage() } finally { System.clearProperty("youtube.pageSize") }
    }

    private fun nextPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("artist/UC_miravale/items?params=songs")
        textWith(activity, "Harbour Lights")
        val list = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        list.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
        assertEquals(listOf("Mira Vale", "Harbour Lights", "Mira Vale", "Paper Kites", "Mira Vale"), textWith(activity, "Paper Kites"))
    }

    /** An artist's albums page (params "albums"): its albums in the grid that SuspendTask kind 12 pages. */
    @Test
    fun anArtistsAlbumsPageShowsThemInTheGrid() {
        StandIns.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("artist/UC_miravale/items?params=albums")
        assertEquals(listOf("Mira Vale", "Low Tide"), textWith(activity, "Low Tide"))
    }
}
