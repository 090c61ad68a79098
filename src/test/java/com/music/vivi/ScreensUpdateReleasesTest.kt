package com.music.vivi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update settings' Releases row opens the releases page of the repository that updates come from (DispatchLambda 19, ActionViewModel's ContextTask 2, LauncherCallback 3). */
@RunWith(RobolectricTestRunner::class)
class ScreensUpdateReleasesTest {
    @Test
    fun releasesOpensTheUpdateSourcesReleasesPage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("auto_update_check", false).putString("update_source", "fork").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get().also { Screen.settle() }
            activity.navController.navigate("settings/update")
            repeat(100) { if ("Releases" !in Screen.text(activity)) { Thread.sleep(50); Screen.settle() } }
            Screen.click(activity.window.decorView, "Releases")
            var opened = shadowOf(activity).nextStartedActivity
            repeat(100) { if (opened == null) { Thread.sleep(20); Screen.settle(); opened = shadowOf(activity).nextStartedActivity } }
            assertEquals(listOf("android.intent.action.VIEW", "https://github.com/example-dev/vivi-music-de/releases"), listOf(opened.action, opened.dataString))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
