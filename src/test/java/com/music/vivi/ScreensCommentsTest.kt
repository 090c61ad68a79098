// The comments page: the playing song's comments from the stand-in, the next page through the loader, a comment's replies (its thread opened as a sheet, SuspendTask kind 26).
package com.music.vivi

import androidx.media3.common.MediaItem
import com.music.vivi.playback.MusicService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ScreensCommentsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun waitFor(activity: MainActivity, text: String): List<String> {
        repeat(100) {
            Screen.layout(activity.window.decorView)
            Screen.text(activity).let { if (text in it) return it }
            Thread.sleep(50)
        }
        return Screen.text(activity)
    }

    /** Opens the comments page while the song plays; the block gets the activity. */
    private fun onCommentsOf(videoId: String, block: (MainActivity) -> Unit) {
        StandIns.start()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            service.player.setMediaItem(MediaItem.Builder().setMediaId(videoId).setUri(videoId).build())
            Screen.click(activity.window.decorView, "Comments")
            block(activity)
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }

    @Test
    fun commentsPageLoadsTheNextPageAndOpensAndPagesReplies() = onCommentsOf("sA1kq9Xw0aE") { activity ->
        // The first page holds two comments; the third comes from the next page, which the loader item fetches.
        val comments = waitFor(activity, "Best track on Low Tide")
        assertTrue(comments.toString(), comments.containsAll(listOf("@tidewatcher", "This song sounds like the sea at night", "The chorus never gets old")))
        Screen.click(activity.window.decorView, "This song sounds like the sea at night")
        val replies = waitFor(activity, "Played it on the ferry home")
        assertTrue(replies.toString(), "Thank you both" !in replies && "The chorus never gets old" !in replies)
        Screen.click(activity.window.decorView, "Show more replies")
        val more = waitFor(activity, "Thank you both")
        assertTrue(more.toString(), "Thank you both" in more && "Show more replies" !in more)
    }

    @Test
    fun aVideoTheApiDoesNotKnowShowsTheError() = onCommentsOf("unknownVid1") { activity ->
        assertTrue("Could not load the comments." in waitFor(activity, "Could not load the comments."))
    }
}
