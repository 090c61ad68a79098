package unnamed

import com.music.vivi.Screen
import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import android.widget.PopupWindow
import androidx.activity.SystemBarStyle
import androidx.core.view.ContentInfoCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LibViewPiecesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun scrollingTheListSizesTheScrollbarThumb() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 10) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 100
        }
        activity.setContentView(list, ViewGroup.LayoutParams(100, 200))
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 200)
        val state = FastScrollerState(list, 50).apply { recyclerViewWidth = 100; recyclerViewHeight = 200 }
        list.scrollBy(0, 100)
        assertTrue(state.needVerticalScrollbar)
        assertFalse(state.needHorizontalScrollbar)
        assertEquals(1, state.state)
        val range = list.computeVerticalScrollRange()
        assertEquals(minOf(200, 200 * 200 / range), state.verticalThumbHeight)
        assertEquals((200 * (100f + list.computeVerticalScrollOffset()) / range).toInt(), state.verticalThumbCenterY)
    }

    @Test
    fun pastedClipItemsReplaceTheSelection() {
        val field = EditText(activity).apply { setText("abcd"); setSelection(1, 3) }
        val clip = ClipData.newPlainText("songs", "X").apply { addItem(ClipData.Item("Y")) }
        assertNull(TextViewContentReceiver.receiveContent(field, ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_CLIPBOARD).build()))
        assertEquals("aX\nYd", field.text.toString())
        val fromKeyboard = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD).build()
        assertSame(fromKeyboard, TextViewContentReceiver.receiveContent(field, fromKeyboard))
    }

    @Test
    fun keyboardContentGoesToTheViewsReceiver() {
        val view = View(activity)
        val received = mutableListOf<ContentInfoCompat>()
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, payload -> received += payload; null }
        val wrapper = ContentCommitWrapper(BaseInputConnection(view, false), ContentListener(view))
        val gif = Uri.parse("content://keyboard/cat.gif")
        assertTrue(wrapper.commitContent(InputContentInfo(gif, ClipDescription("cat", arrayOf("image/gif"))), 0, null))
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received.single().source)
        assertEquals(gif, received.single().clip.getItemAt(0).uri)
    }

    @Test
    fun systemBarsTakeTheScrimAndIconAppearance() {
        val window = activity.window
        SystemBarsStyler().applyStyle(SystemBarStyle.light(Color.WHITE, Color.BLACK), SystemBarStyle.dark(Color.DKGRAY),
            window, window.decorView, false, true)
        assertEquals(Color.WHITE, window.statusBarColor)
        assertEquals(Color.DKGRAY, window.navigationBarColor)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        assertTrue(controller.isAppearanceLightStatusBars)
        assertFalse(controller.isAppearanceLightNavigationBars)
    }

    @Test
    fun scanTimeoutCancelsWithTheTimeoutFlag() {
        val scan = Robolectric.buildActivity(ScanCodeActivity::class.java).setup().get()
        ScanTimeoutRunnable(scan.capture, 1).run()
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).resultCode)
        assertTrue(shadowOf(scan).resultIntent.getBooleanExtra("TIMEOUT", false))
        val other = Robolectric.buildActivity(ScanCodeActivity::class.java).setup().get()
        ScanTimeoutRunnable(other.capture, 0).run()
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).resultIntent)
    }

    @Test
    fun touchingThePopupSchedulesItsResizeUntilTheFingerLifts() {
        val popup = PopupWindow(View(activity), 100, 100).apply { showAtLocation(activity.window.decorView, 0, 0, 0) }
        var resized = 0
        val controller = PopupController(popup, Handler(Looper.getMainLooper())) { resized++ }
        val listener = PopupDismissTouchListener(controller)
        listener.onTouch(popup.contentView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        listener.onTouch(popup.contentView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0, resized)
        listener.onTouch(popup.contentView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, resized)
        listener.onTouch(popup.contentView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, resized)
    }

    @Test
    fun emojiFontLoadShutsItsExecutorDownWhateverTheOutcome() {
        val seen = mutableListOf<Any>()
        val delegate = object : EmojiCompat.MetadataRepoLoaderCallback() {
            override fun onLoaded(metadataRepo: MetadataRepo) { seen += metadataRepo }
            override fun onFailed(throwable: Throwable?) { seen += throwable!!; throw IllegalStateException("again") }
        }
        val executor = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        val error = RuntimeException("no font")
        assertThrows(IllegalStateException::class.java) { ShutdownAfterDispatch(delegate, executor).onFailed(error) }
        assertEquals(listOf<Any>(error), seen)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun windowSizeClassesRejectNegativeSizesAndCompareBySize() {
        assertEquals(WindowSizeClass(600, 480), WindowSizeClass(600, 480))
        assertEquals(WindowSizeClass(600, 480).hashCode(), WindowSizeClass(600, 480).hashCode())
        assertNotEquals(WindowSizeClass(600, 480), WindowSizeClass(840, 480))
        val error = assertThrows(IllegalArgumentException::class.java) { WindowSizeClass(-1, 480) }
        assertEquals("Expected minWidthDp to be at least 0, minWidthDp: -1", error.message)
        assertThrows(IllegalArgumentException::class.java) { WindowSizeClass(0, -5) }
    }

    @Test
    fun backGestureSamplesAreEqualByEveryField() {
        val sample = NavigationEvent(0, 0.5f, 10f, 20f, 100L)
        assertEquals(NavigationEvent(0, 0.5f, 10f, 20f, 100L), sample)
        assertEquals(NavigationEvent(0, 0.5f, 10f, 20f, 100L).hashCode(), sample.hashCode())
        assertNotEquals(NavigationEvent(1, 0.5f, 10f, 20f, 100L).hashCode(), sample.hashCode())
        assertNotEquals(NavigationEvent(0, 0.5f, 20f, 10f, 100L).hashCode(), sample.hashCode())
    }

    @Test
    fun insetsSetByTypeLandOnThePlatformInsets() {
        val builder = WindowInsetsHelper()
        builder.applyInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.captionBar(), Insets.of(0, 24, 0, 0))
        builder.applyInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
        val insets = builder.build()
        assertEquals(Insets.of(0, 24, 0, 0), insets.getInsets(WindowInsetsCompat.Type.captionBar()))
        assertEquals(Insets.of(0, 24, 0, 48), insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        assertEquals(Insets.NONE, insets.getInsets(WindowInsetsCompat.Type.ime()))
    }
}
