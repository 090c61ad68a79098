package com.music.vivi

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MediaItem
import com.music.vivi.playback.MusicService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The player's sheet: dismissed while no song is current, its bar back once one is (SuspendActions variant 25 at start, then LambdaDispatcher kind 12's player listener); the bar opens the player page. */
@RunWith(RobolectricTestRunner::class)
class PlayerSheetTest {
    @Test
    fun theSheetsBarShowsOnceASongIsCurrent() {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            val bar = { Screen.nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Player") == true } }
            Screen.settle()
            assertTrue(!bar())
            service.player.setMediaItem(MediaItem.Builder().setMediaId("sA1kq9Xw0aE").setUri("sA1kq9Xw0aE").build())
            repeat(100) { if (!bar()) { Thread.sleep(20); Screen.settle() } }
            assertTrue(bar())
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
