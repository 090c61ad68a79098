package com.music.vivi

import com.music.vivi.playback.silence
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.music.vivi.playback.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The player page ("player"): progress (ProgressPoller, PlayerBlock), shuffle, tempo and pitch (DispatchLambda branches 5, 11, 12), the equalizer (EqualizerAction), the song's video (VideoPlayerScreen). */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun thePlayerPageFollowsTheSongAndSetsShuffleTempoAndPitch() {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            service.playQueue(listOf(silence("long", 70)), 0)
            val page = activity.window.decorView
            Screen.click(page, "Player")
            repeat(50) { if (Screen.text(activity).none { it.endsWith("/ 1:10") }) Thread.sleep(20) }
            assertTrue(Screen.text(activity).toString(), Screen.text(activity).any { it.endsWith("/ 1:10") })
            // PlayerBlock composes again by itself (PlayerSessionAction kinds 1 and 0) as the length came, and the position.
            service.player.pause()
            service.player.seekTo(61_000)
            repeat(50) { if (Screen.text(activity).none { it.startsWith("1:0") }) { Thread.sleep(20); Screen.settle() } }
            assertTrue(Screen.text(activity).toString(), Screen.text(activity).any { it.startsWith("1:0") && it.endsWith("/ 1:10") })
            Screen.click(page, "Shuffle")
            assertTrue(service.player.shuffleModeEnabled)
            // The two sliders: the tempo, then the pitch in semitones.
            val sliders = Screen.nodes(page).filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            sliders[0].config[SemanticsActions.SetProgress].action!!.invoke(1.5f)
            sliders[1].config[SemanticsActions.SetProgress].action!!.invoke(12f)
            Screen.settle()
            assertEquals(1.5f, service.player.playbackParameters.speed)
            assertEquals(2f, service.player.playbackParameters.pitch)
            Screen.click(page, "Reset")
            assertEquals(1f, service.player.playbackParameters.speed)
            assertEquals(1f, service.player.playbackParameters.pitch)
            // The speed's presets (MultiActionLambda2 kind 24); a speed off them is a custom one.
            Screen.nodes(page).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(1.3f)
            Screen.settle()
            assertTrue(Screen.text(activity).toString(), "Custom speed (1)" in Screen.text(activity))
            Screen.click(page, "0.75x")
            assertEquals(0.75f, service.player.playbackParameters.speed)
            assertTrue("Custom speed (1)" !in Screen.text(activity))
            Screen.click(page, "Equalizer")
            assertEquals("equalizer", activity.navController.currentDestination?.route)
        } finally {
            // The page's progress poller runs until its composition goes: it must not outlive the test.
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }

    @Test
    fun thePlayerPagePlaysTheSongsVideoMutedAboveIt() {
        stubs.StandIns.start()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            service.playFromMediaId("sA1kq9Xw0aE")
            Screen.click(activity.window.decorView, "Player")
            // PlayVideo's player draws on a TextureView; its stream comes through the music API client and network.base.
            fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
            repeat(100) { if (views(activity.window.decorView).none { it is TextureView }) { Thread.sleep(20); Screen.settle() } }
            val listener = views(activity.window.decorView).filterIsInstance<TextureView>().single().surfaceTextureListener!!
            val video = listener.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(listener) as ExoPlayer
            repeat(300) { if (video.playbackState != Player.STATE_READY) { Thread.sleep(20); Screen.settle() } }
            assertEquals(Player.STATE_READY, video.playbackState)
            assertEquals("sA1kq9Xw0aE", video.currentMediaItem!!.mediaId)
            assertEquals(0f, video.volume)
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }

    @Test
    fun homesPlayerBarPlaysAndPausesTheServicesPlayer() {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            service.playQueue(listOf(silence("long", 70)), 0)
            service.player.pause()
            // Played here, the silence can run to its end before the bar shows Pause: it repeats.
            service.player.repeatMode = Player.REPEAT_MODE_ONE
            // The bar (PlayerContentLambda2's TopAppBar, PlayerControls' buttons) on home: play or pause by its icon's description.
            fun press(description: String) {
                var node = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
                while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
                node.config[SemanticsActions.OnClick].action!!.invoke()
                Screen.settle()
            }
            repeat(300) { if (Screen.nodes(activity.window.decorView).none { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Play") == true }) { Thread.sleep(50); Screen.settle() } }
            press("Play")
            assertTrue(service.player.playWhenReady)
            repeat(300) { if (Screen.nodes(activity.window.decorView).none { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Pause") == true }) { Thread.sleep(50); Screen.settle() } }
            press("Pause")
            assertTrue(!service.player.playWhenReady)
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
