package com.music.vivi

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.music.vivi.playback.MusicService
import org.robolectric.annotation.GraphicsMode
import stubs.StandIns
import java.io.File

/**
 * The program's start in Robolectric, its host: App, then MainActivity or the activity named by
 * -Dactivity=CLASS with -Dextras=key=value,key=value, its clients pointed at the stand-ins; prints
 * what the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun start() {
        // The app's clients talk to the stand-ins on this machine, never to the outside.
        StandIns.start()
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() } ?: MainActivity::class.java.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<out Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        System.getProperty("extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        // As Android does, a bind to the app's MusicService reaches the service (made here) and gets its binder.
        val app = RuntimeEnvironment.getApplication()
        val service = Intent(app, MusicService::class.java)
        val music = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.component, music.onBind(service))
        try {
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            val text = Screen.text(activity)
            println("== $name shows:")
            text.forEach(::println)
            Screen.png(activity, File("target/screen.png"))
            assertFalse(text.isEmpty())
        } finally {
            // The service's media session is registered for the whole JVM until the service ends.
            music.onDestroy()
        }
    }
}
