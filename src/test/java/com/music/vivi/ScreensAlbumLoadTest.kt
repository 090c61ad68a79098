package com.music.vivi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ScreensAlbumLoadTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun aCatalogueAlbumsPageLoadsItsSongsAndTheDescriptionLookedUpForIt() {
        StandIns.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        try {
            // The album page's load (SuspendTask2 kind 0): the page saved with its songs, and as it gives no description, the
            // one looked up by the album's title and artist (PendingTask) shown and stored.
            activity.navController.navigate("album/MPREb_laststop")
            var text = Screen.text(activity)
            repeat(300) { if ("Recorded on the last night bus of the winter." !in text) { Thread.sleep(20); Screen.settle(); text = Screen.text(activity) } }
            assertTrue(text.containsAll(listOf("Last Stop", "Recorded on the last night bus of the winter.", "Night Bus")))
            var stored: String? = null
            repeat(300) { if (stored == null) { Thread.sleep(20); stored = runBlocking(Dispatchers.IO) { app.database.dao.album("MPREb_laststop").first()?.description } } }
            assertEquals("Recorded on the last night bus of the winter.", stored)
        } finally {
            activity.finish()
        }
    }
}
