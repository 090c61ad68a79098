package com.music.vivi

import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongEntity
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.NavigationAction
import unnamed.PlaylistActions
import unnamed.PreferenceKeys
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class ScreensIconSwitchesTest {
    private fun <T> waitFor(read: () -> T, until: (T) -> Boolean): T {
        repeat(50) { val v = read(); if (until(v)) return v; Screen.settle(); Thread.sleep(50) }
        return read()
    }

    @Test
    fun thePlayerPageSwitchesShowTheirSettingsAndWriteThem() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { app.dataStore.edit { it[KeepScreenOnKey] = true; it[PreferenceKeys.PauseListenHistoryKey] = false } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        NavigationAction(PlaylistActions(activity.navController), 15).invoke()
        assertTrue(waitFor({ Screen.text(activity) }) { "Pause listen history" in it }.containsAll(listOf("Keep screen on", "Pause listen history")))
        // Keep screen on is ScreenContentLambda3's switch, pause listen history PlayerActionLambda's.
        fun switches() = Screen.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off), waitFor({ switches().map { it.config[SemanticsProperties.ToggleableState] } }) { it.firstOrNull() == ToggleableState.On })
        switches()[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(true, waitFor({ runBlocking { app.dataStore.data.first()[PreferenceKeys.PauseListenHistoryKey] } }) { it == true })
        switches()[0].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(false, waitFor({ runBlocking { app.dataStore.data.first()[KeepScreenOnKey] } }) { it == false })
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On), waitFor({ switches().map { it.config[SemanticsProperties.ToggleableState] } }) { it.firstOrNull() == ToggleableState.Off })
    }

    @Test
    fun onlyASearchPageFillsTheSearchFieldWithItsQuery() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        fun field() = Screen.nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsProperties.EditableText].text
        // StateSelector reads the route (kind 3) and whether it is a search page (kind 4).
        activity.navController.navigate("settings")
        Screen.settle()
        assertEquals("", field())
        activity.navController.navigate("search/low%20tide")
        assertEquals("low tide", waitFor({ field() }) { it.isNotEmpty() })
    }

    @Test
    fun aPlayOnTheHistoryPageHasTheDeleteIconBehindIt() {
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
        fun title() = Screen.nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Harbour Lights" } == true }
        waitFor({ title()?.boundsInRoot?.width ?: 0f }) { it > 0f }
        // The swipe background (DeleteIconLambda) holds the delete icon, under the play until it is swiped.
        assertTrue(waitFor({ Screen.nodes(view).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Delete") } }) { it })
    }
}
