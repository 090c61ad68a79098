package com.music.vivi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about page's links: a tap opens the link (DispatchingThunk case 0). */
@RunWith(RobolectricTestRunner::class)
class ScreensAboutLinksTest {
    @Test
    fun aLinkOnTheAboutPageOpensItsUrl() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get().also { Screen.settle() }
            activity.navController.navigate("settings/about")
            repeat(100) { if ("Repository" !in Screen.text(activity)) { Thread.sleep(50); Screen.settle() } }
            Screen.click(activity.window.decorView, "Repository")
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(listOf("android.intent.action.VIEW", "https://git.example/player/player-app"), listOf(opened.action, opened.dataString))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theVersionRowNotesTheVersionAndOpensTheRepository() {
        // ActionTask kind 8.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get().also { Screen.settle() }
            activity.navController.navigate("settings/about")
            repeat(100) { if ("Version" !in Screen.text(activity)) { Thread.sleep(50); Screen.settle() } }
            Screen.click(activity.window.decorView, "Version")
            repeat(100) { if ("6.0.8.5" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(listOf("https://git.example/player/player-app", true), listOf(opened.dataString, "6.0.8.5" in Screen.text(activity)))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
