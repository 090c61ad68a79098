package com.music.vivi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.media3.common.MediaMetadata
import com.music.vivi.playback.MusicService
import com.music.vivi.playback.silence
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** PlaylistSyncCoroutine's runTransform: with the appearance page's Gradient, the player page's background takes the artwork's colours. */
@RunWith(RobolectricTestRunner::class)
class PlayerBackgroundTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theGradientBackgroundTakesTheArtworksColour() {
        val app = RuntimeEnvironment.getApplication()
        val artwork = File(app.cacheDir, "red.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 20, 30)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            val item = silence("red", 60)
            service.playQueue(listOf(item.buildUpon().setMediaMetadata(MediaMetadata.Builder().setTitle("Red").setArtworkUri(android.net.Uri.fromFile(artwork)).build()).build()), 0)
            activity.navController.navigate("settings/appearance")
            repeat(100) { if ("Gradient" !in Screen.text(activity)) { Thread.sleep(20); Screen.settle() } }
            Screen.click(activity.window.decorView, "Gradient")
            activity.navController.navigate("player")
            val view = activity.window.decorView
            fun reds() = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
                .let { bitmap -> (0 until bitmap.height).count { y -> bitmap.getPixel(bitmap.width - 2, y).let { Color.red(it) > 150 && Color.green(it) < 60 } } }
            repeat(500) { if (reds() == 0) { Thread.sleep(20); Screen.settle() } }
            assertTrue(reds() > 0)
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
