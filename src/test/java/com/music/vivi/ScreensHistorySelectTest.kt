package com.music.vivi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongEntity
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensHistorySelectTest {
    @Test
    fun aPlayOnTheHistoryPageIsSelectedAndUnselectedByItsCheckbox() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking {
            withContext(Dispatchers.IO) {
                app.database.dao.insert(SongEntity("s1", "Harbour Lights"))
                app.database.dao.insert(Event(songId = "s1", timestamp = LocalDateTime.now(), playTime = 100_000))
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        activity.navController.navigate("history")
        val view = activity.window.decorView
        val box = { Screen.nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        repeat(50) { if (box() == null) { Thread.sleep(50); Screen.settle() } }
        assertEquals(ToggleableState.Off, box()!!.config[SemanticsProperties.ToggleableState])
        box()!!.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
        assertEquals(ToggleableState.On, box()!!.config[SemanticsProperties.ToggleableState])
        box()!!.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
        assertEquals(ToggleableState.Off, box()!!.config[SemanticsProperties.ToggleableState])
    }
}
