package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class KotlinLibMainDispatcherTest {
    @Test
    fun mainDispatcherRunsCoroutinesAndTheirDelaysOnTheMainLooper() {
        val main = MainDispatcherHolder.mainDispatcher
        val steps = mutableListOf<String>()
        CoroutineScope(main).launch {
            steps.add("started on main: ${Looper.myLooper() == Looper.getMainLooper()}")
            delay(1000)
            steps.add("resumed")
        }
        assertTrue(steps.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("started on main: true"), steps)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(listOf("started on main: true", "resumed"), steps)
        assertFalse(main.immediate.isDispatchNeeded(EmptyCoroutineContext))
        var neededOffMain = false
        Thread { neededOffMain = main.immediate.isDispatchNeeded(EmptyCoroutineContext) }.apply { start(); join() }
        assertTrue(neededOffMain)
    }
}
