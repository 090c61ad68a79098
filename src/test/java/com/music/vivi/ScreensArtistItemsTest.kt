package com.music.vivi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ScreensArtistItemsTest {
    @Test
    fun anArtistsItemsPageShowsTheArtistPagesItemsUnderItsTitle() {
        StandIns.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate("artist/UC_miravale/items")
        var text = Screen.text(activity)
        repeat(50) { if ("Low Tide" !in text) { Thread.sleep(50); text = Screen.text(activity) } }
        assertEquals(listOf("Mira Vale", "Harbour Lights", "Mira Vale", "Paper Kites", "Mira Vale", "Low Tide"), text)
    }
}
