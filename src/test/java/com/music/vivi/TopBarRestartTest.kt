package com.music.vivi

import androidx.compose.runtime.currentCompositionErrors
import androidx.compose.runtime.disableHotReloadMode
import androidx.compose.runtime.invalidateGroupsWithKey
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.scroll.ScrollSyncContent

@RunWith(RobolectricTestRunner::class)
class TopBarRestartTest {
    @Test
    fun homesTopBarRecomposesAloneThroughItsRestartLambdaAndKeepsItsControls() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun playShown() = Screen.nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Play") == true }
        try {
            repeat(100) { if (!playShown()) { Thread.sleep(20); Screen.settle() } }
            assertTrue(playShown())
            // The bar's restart group (ScrollSyncContent.render) is invalidated alone: ScrollSyncLambda variant 0 redraws it.
            invalidateGroupsWithKey(ScrollSyncContent.KEY)
            Screen.settle()
            assertTrue(currentCompositionErrors().isEmpty())
            assertTrue(playShown())
        } finally {
            disableHotReloadMode()
            controller.pause().stop().destroy()
        }
    }
}
