package com.music.vivi

import android.view.Display
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDisplayManager

/** The display's refresh rate follows the appearance page's High refresh rate switch (SuspendActions variant 23 in MainActivity). */
@RunWith(RobolectricTestRunner::class)
class ScreensRefreshRateTest {
    @Test
    fun offTheDisplayRunsAtSixtyHertzAndOnTheSystemChooses() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, Display.Mode(1, 1080, 1920, 90f), Display.Mode(2, 1080, 1920, 59.94f), Display.Mode(3, 1080, 1920, 120f))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            val modeId = { activity.window.attributes.preferredDisplayModeId }
            repeat(100) { if (modeId() != 2) { Thread.sleep(20); Screen.settle() } }
            assertEquals(2, modeId())
            activity.navController.navigate("settings/appearance")
            repeat(100) { if ("High refresh rate" !in Screen.text(activity)) { Thread.sleep(50); Screen.settle() } }
            Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            repeat(100) { if (modeId() != 0) { Thread.sleep(20); Screen.settle() } }
            assertEquals(0, modeId())
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
