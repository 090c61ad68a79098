package com.music.vivi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The library playlist page's content from the first commit (PlaylistSongsContent, PlaylistSheetContent kind 0, PlaylistContent.render with ComposeRunner). */
@RunWith(RobolectricTestRunner::class)
class PlaylistPageContentTest {
    @Test
    fun theSearchShowsTheSongsItFindsAndThePickedOnesAreCounted() {
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(PlaylistEntity("S", "Mix S"))
            listOf("Harbour Lights", "Paper Kites", "Low Tide").forEachIndexed { i, title ->
                app.database.dao.insert(SongEntity("s$i", title))
                app.database.dao.insert(PlaylistSongMap(playlistId = "S", songId = "s$i", position = i))
            }
        }
        // home -> Playlists -> the library playlist.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screen.settle() }
        val view = activity.window.decorView
        Screen.click(view, "Playlists")
        repeat(50) { if ("Mix S" !in Screen.text(activity)) Thread.sleep(20) }
        Screen.click(view, "Mix S")
        // The rows are lazy: laid out, they show.
        repeat(50) { Screen.layout(view); if ("Low Tide" !in Screen.text(activity)) Thread.sleep(20) }
        val titles = { Screen.layout(view); Screen.text(activity).filter { it in listOf("Harbour Lights", "Paper Kites", "Low Tide") } }
        assertEquals(listOf("Harbour Lights", "Paper Kites", "Low Tide"), titles())
        // The songs' header opens the search; the field's query keeps the songs whose title holds it (here "o").
        Screen.click(view, "Search")
        Screen.nodes(view).last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("o"))
        Screen.settle()
        assertEquals(listOf("Harbour Lights", "Low Tide"), titles())
        // A picked song turns the top bar into the count of the picked ones.
        Screen.nodes(view).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("1 selected"), Screen.text(activity).filter { it.endsWith("selected") })
    }
}
