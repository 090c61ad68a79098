package com.music.vivi

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongEntity
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime
import java.time.ZoneOffset

/** The stats page's shuffle button hides while its list scrolls down and comes back when it scrolls up (DispatchLambda 17). */
@RunWith(RobolectricTestRunner::class)
class StatsFabScrollTest {
    @Test
    fun theShuffleButtonHidesOnScrollingDown() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            (1..12).forEach { i ->
                app.database.dao.insert(SongEntity("f$i", "Song $i"))
                app.database.dao.insert(Event(songId = "f$i", timestamp = LocalDateTime.now(ZoneOffset.UTC).minusMinutes(i.toLong()), playTime = 100_000L * i))
            }
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        Screen.connect(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val view = controller.get().window.decorView
            controller.get().navController.navigate("stats")
            val list = { Screen.settle(); Screen.layout(view); Screen.layout(view); Screen.nodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } }
            // The button: the one at the page's lower half outside the list.
            val fab = {
                val listNode = list()
                Screen.nodes(view).any { n -> n.config.getOrNull(SemanticsProperties.Role) == Role.Button && n.boundsInRoot.top > view.height / 2 &&
                    generateSequence(n) { it.parent }.none { it.id == listNode?.id } }
            }
            fun waitFor(shown: Boolean) = repeat(300) { if (fab() != shown) Thread.sleep(20) }
            waitFor(true)
            assertEquals(true, fab())
            list()!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f)
            waitFor(false)
            assertEquals(false, fab())
            list()!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, -200f)
            waitFor(true)
            assertEquals(true, fab())
        } finally {
            controller.pause().stop().destroy()
            service.onDestroy()
        }
    }
}
