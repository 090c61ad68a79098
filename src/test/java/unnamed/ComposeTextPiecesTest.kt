package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.TextFieldValue
import com.music.vivi.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.CharacterIterator

/** The text pieces: password mask, clipboard, edit commands, indent and line height, ranges, text proxy and measurer. */
@RunWith(RobolectricTestRunner::class)
class ComposeTextPiecesTest {
    private fun edit(text: String, selection: TextRange, vararg commands: androidx.compose.ui.text.input.EditCommand): TextFieldValue {
        val processor = EditProcessor()
        processor.reset(TextFieldValue(text, selection), null)
        return processor.apply(commands.toList())
    }

    @Test
    fun aPasswordFieldShowsOneBulletACharacter() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BasicTextField(value = "abc", onValueChange = {}, visualTransformation = BulletMaskTransformation()) }
        Screen.settle()
        val root = activity.window.decorView.let { find(it) }!!
        val field = root.semanticsOwner.unmergedRootSemanticsNode.children.first()
        assertEquals("•••", field.config.getOrNull(SemanticsProperties.EditableText)?.text)
        assertEquals(BulletMaskTransformation(), BulletMaskTransformation())
    }

    private fun find(view: android.view.View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theClipboardSetterCopiesFromACompositionAndClearsOnNull() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val native = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val setter = ClipboardSetter(native)
        activity.setContent {
            CompositionLocalProvider(LocalClipboard provides setter) {
                val clipboard = LocalClipboard.current
                LaunchedEffect(Unit) { clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("song", "Blue Monday"))) }
            }
        }
        Screen.settle()
        assertEquals("Blue Monday", native.primaryClip!!.getItemAt(0).text)
        setter.setClip(null)
        assertFalse(native.hasPrimaryClip())
    }

    @Test
    fun setSelectionClampsAndOrdersItsEnds() {
        assertEquals(TextRange(3, 7), edit("0123456789", TextRange(0), SetSelectionCommand(7, 3)).selection)
        assertEquals(TextRange(0, 5), edit("hello", TextRange(1), SetSelectionCommand(-2, 9)).selection)
        assertEquals(TextRange(2), edit("hello", TextRange(1), SetSelectionCommand(2, 2)).selection)
    }

    @Test
    fun finishComposingEndsTheCompositionAndKeepsTheText() {
        val value = edit("hello", TextRange(5), SetComposingRegionCommand(0, 5), FinishComposingTextCommand())
        assertNull(value.composition)
        assertEquals("hello", value.text)
        assertEquals(FinishComposingTextCommand(), FinishComposingTextCommand())
    }

    @Test
    fun textIndentAndFixedLineHeight() {
        val fourSp = (1L shl 32) or 4f.toRawBits().toLong()
        assertEquals(TextIndent.None, TextIndent(TextIndent.None.firstLine, TextIndent.None.restLine))
        assertNotEquals(TextIndent.None, TextIndent(TextIndent.None.firstLine, fourSp))
        assertEquals("TextIndent(firstLine=0.0.sp, restLine=4.0.sp)", TextIndent(TextIndent.None.firstLine, fourSp).toString())
        val metrics = Paint.FontMetricsInt().apply { ascent = -20; descent = 5 }
        FixedLineHeightSpan(30.4f).chooseHeight("a", 0, 1, 0, 0, metrics)
        assertEquals(7, metrics.descent)
        assertEquals(-24, metrics.ascent)
        val empty = Paint.FontMetricsInt()
        FixedLineHeightSpan(30f).chooseHeight("a", 0, 1, 0, 0, empty)
        assertEquals(0, empty.descent)
    }

    @Test
    fun rangesAndIteratorsKeepTheirBounds() {
        assertTrue(runCatching { TaggedRange("x", 3, 2) }.exceptionOrNull() is IllegalArgumentException)
        val range = TaggedRange(4, 9, "old", "tag")
        assertEquals(TaggedRange(4, 6, "new", "tag"), TaggedRange.withChanges(range, "new", 6, 0))
        assertEquals(range, TaggedRange.withChanges(range, "new", 6, 5))
        val it = CharSequenceIterator("ab", 2)
        assertEquals('b', it.last())
        assertEquals(CharacterIterator.DONE, it.next())
        assertEquals(2, it.index)
        assertEquals(CharacterIterator.DONE, CharSequenceIterator("", 0).last())
        assertTrue(runCatching { it.setIndex(3) }.exceptionOrNull() is IllegalArgumentException)
        assertEquals(IntRect(1, 2, 5, 5), IntRect.copyWith(IntRect(0, 0, 5, 5), 1, 2, 9, 9, 12))
        assertEquals((2L shl 32) or 2L, IntRect(0, 0, 5, 5).centerPoint())
        assertEquals("InsetsValues(left=1, top=2, right=3, bottom=4)", InsetsValues(1, 2, 3, 4).toString())
        assertEquals(0, TimeoutCancellationException(5).stackTrace.size)
    }

    @Test
    fun theTextProxyMapsTouchesToOffsetsWithinTheText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var layout: androidx.compose.ui.text.TextLayoutResult? = null
        var coordinates: androidx.compose.ui.layout.LayoutCoordinates? = null
        activity.setContent {
            androidx.compose.foundation.text.BasicText("Hi\nworld", androidx.compose.ui.Modifier.onGloballyPositioned { coordinates = it }, onTextLayout = { layout = it })
        }
        Screen.settle()
        fun at(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        val proxy = SnapGrid(layout!!, coordinates)
        assertEquals(0, proxy.toIndex(at(1000f, 1000f), true))
        proxy.lowerBound = coordinates
        assertEquals(0, proxy.toIndex(at(0f, 0f), false))
        assertEquals(8, proxy.toIndex(at(1000f, 1000f), true))
        assertTrue(proxy.isInBounds(at(1f, 1f)))
        assertFalse(proxy.isInBounds(at(layout!!.getLineRight(1) - 1f, 1f)))
    }

    @Test
    fun theTextMeasurerLaysOutLikeComposesAndReusesCachedParagraphs() {
        val context = RuntimeEnvironment.getApplication()
        val resolver = androidx.compose.ui.text.font.createFontFamilyResolver(context)
        val density = androidx.compose.ui.unit.Density(context)
        val style = androidx.compose.ui.text.TextStyle(fontSize = androidx.compose.ui.unit.TextUnit(14f, androidx.compose.ui.unit.TextUnitType.Sp))
        val measurer = TextLayoutCache(resolver, density, androidx.compose.ui.unit.LayoutDirection.Ltr)
        val first = TextLayoutCache.layoutText(measurer, "Hello world", style, 0L, 32)
        val real = androidx.compose.ui.text.TextMeasurer(resolver, density, androidx.compose.ui.unit.LayoutDirection.Ltr).measure("Hello world", style)
        assertEquals(real.size, first.size)
        assertEquals("Hello world", first.layoutInput.text.text)
        val again = TextLayoutCache.layoutText(measurer, "Hello world", style, 0L, 32)
        assertTrue(first.multiParagraph === again.multiParagraph)
        val other = TextLayoutCache.layoutText(measurer, "Hi", style, 0L, 32)
        assertTrue(other.size.width < first.size.width)
    }
}
