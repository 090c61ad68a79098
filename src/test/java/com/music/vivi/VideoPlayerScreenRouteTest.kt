package com.music.vivi

import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The video route: PlayVideo puts its player's TextureView on the screen. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerScreenRouteTest {
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun videoRouteShowsThePlayerSurface() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("video/abc123")
        Screen.settle()
        assertTrue(views(activity.window.decorView).any { it is TextureView })
    }
}
