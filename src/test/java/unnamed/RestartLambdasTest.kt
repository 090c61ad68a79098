package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavHostController
import com.music.innertube.models.AlbumItem
import com.music.innertube.models.SongItem
import com.music.vivi.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Restart lambdas re-run their composables with their stored arguments; the small UI pieces beside them. */
@RunWith(RobolectricTestRunner::class)
class RestartLambdasTest {
    @Test
    fun restartLambdasShowTheirArgumentsAndRunTheirCallbacks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var opened = false
        val picked = mutableListOf<Any?>()
        val album = AlbumItem("MPRE1", "Blue Album", artists = listOf(SongItem.Artist("The Band")))
        val restarts = listOf<Any>(
            AlbumItemAction(album, PlaylistActions(NavHostController(activity)), { opened = true }, 0, 0),
            ItemListRenderer(listOf("first song", "second song"), "Pick one", { it: Any? -> picked.add(it) }, {}, 0, 0),
            ListContentRunner(arrayListOf("queued"), {}, {}, listOf("Cancel", "Save"), 0, 0, 0),
            StyledTextContent("Styled line", emptyList<Any>(), true, 0, 0, androidx.compose.ui.text.font.FontFamily.Serif, 0, 0, true, 0f, 1, 0),
        )
        activity.setContent {
            Column {
                @Suppress("UNCHECKED_CAST")
                (restarts + RecomposeContent(Modifier, "Row title", "Row subtitle", null, RectangleShape, null, true, false, ListItemDefaults.colors(), false, 0, 0f, 0, 0, 0))
                    .forEach { (it as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) }
                ComposableLambda3("new", 1).invoke(Unit, currentComposer, 0)
            }
        }
        val shown = Screen.text(activity)
        for (text in listOf("Blue Album", "The Band", "Pick one", "second song", "queued", "Cancel", "Save", "Styled line", "Row title", "Row subtitle", "new")) {
            assertTrue("$text in $shown", text in shown)
        }
        Screen.click(activity.window.decorView, "Blue Album")
        Screen.click(activity.window.decorView, "second song")
        assertTrue(opened)
        assertEquals(listOf("second song"), picked)
    }

    @Test
    fun overlayShowsOnlyAtNoLevelWhenUnlockedAndNotLiveOrAllowed() {
        fun alpha(level: Float, live: Boolean, canShow: Boolean, locked: Boolean) =
            GraphicsLayerScope().apply { alpha = 0.5f }.also { VisibilityAction(mutableFloatStateOf(level), live, canShow, locked).invoke(it) }.alpha
        assertEquals(1f, alpha(0f, false, false, false), 0f)
        assertEquals(1f, alpha(0f, true, true, false), 0f)
        assertEquals(0f, alpha(0f, true, false, false), 0f)
        assertEquals(0f, alpha(0.5f, false, true, false), 0f)
        assertEquals(0f, alpha(0f, false, true, true), 0f)
    }

    @Test
    fun offsetIsTheRoundedSumAsTheVerticalPart() {
        val offset = OffsetLambda(mutableStateOf(10.4f), LayoutOffset { 5.3f }, 0).invoke(Density(1f)) as IntOffset
        assertEquals(IntOffset(0, 16), offset)
    }
}
