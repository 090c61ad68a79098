package com.music.vivi

import android.content.Intent
import com.music.vivi.ui.screens.CrashActivity
import com.vivi.music.desktop.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun mainActivityShowsHomeWithTheGraphsViewModelKeys() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(Screen.text(activity).contains(app.getString(R.string.app_name)))
        val keys = activity.component.buildFlags()
        assertEquals(43, keys.size)
        assertTrue(keys.values.all { it })
    }

    @Test
    fun crashActivityShowsTheGivenLogOrSaysThereIsNone() {
        val given = Intent(app, CrashActivity::class.java).putExtra("crash_log", "java.lang.IllegalStateException: boom")
        val withLog = Robolectric.buildActivity(CrashActivity::class.java, given).setup().get()
        assertEquals(listOf("java.lang.IllegalStateException: boom"), Screen.text(withLog))
        val withoutLog = Robolectric.buildActivity(CrashActivity::class.java).setup().get()
        assertEquals(listOf(app.getString(R.string.crash_no_log)), Screen.text(withoutLog))
    }

    @Test
    fun aCrashLandsOnCrashActivityWithItsStackTrace() {
        val crashing = Thread { throw IllegalStateException("boom in the player") }
        crashing.start()
        crashing.join()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, started.component?.className)
        val log = started.getStringExtra("crash_log")!!
        assertTrue(log.startsWith("java.lang.IllegalStateException: boom in the player"))
        assertTrue(log.contains("AppTest"))
        val screen = Robolectric.buildActivity(CrashActivity::class.java, started).setup().get()
        assertEquals(listOf(log), Screen.text(screen))
    }
}
