package com.music.vivi

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.music.vivi.playback.MusicService
import unnamed.MusicServiceBinder
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import android.view.Choreographer
import java.lang.reflect.Method
import org.robolectric.shadows.ShadowPausedSystemClock
import org.robolectric.util.ReflectionHelpers
import java.lang.ref.WeakReference
import java.io.File
import java.time.Duration

/** What an activity shows: its text, and a picture of it. */
/**
 * Compose keeps its main-thread dispatchers from test to test; a dispatch that a thread made while Robolectric emptied the
 * main looper's queue (after a test, or before the next) leaves them, and the main choreographer, waiting for a message
 * that is gone, and no frame or state change would reach the screen again. Robolectric makes this application for the
 * tests (Test + the manifest's application name) and calls beforeTest once the queue is emptied, so every test starts
 * with them unblocked.
 */
class TestApp : App(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (main.isInitialized()) Screen.unblockComposeDispatchers()
        ReflectionHelpers.setField(Choreographer.getInstance(), "mFrameScheduled", false)
        // An earlier test's compositions end: an activity it left open (a failed test's) would go on running their frame loops
        // (an open popup asks for a frame on every frame), which the main looper, moving the clock to each, never idles through.
        for (info in Recomposer.runningRecomposers.value) (info.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info) as Recomposer).cancel()
        // Paused, Robolectric's choreographers share one next vsync, which the first display receiver listening to the clock takes:
        // the main thread's go before those of other threads (ExoPlayer's frame-release thread keeps one), or the main one gets no frame.
        ReflectionHelpers.getStaticField<MutableList<Any>>(ShadowPausedSystemClock::class.java, "staticListeners").sortBy { l ->
            l.javaClass.declaredFields.any { f -> f.isAccessible = true; f.get(l)?.takeIf { it.javaClass.simpleName == "NativeDisplayEventReceiver" }
                ?.let { ReflectionHelpers.getField<WeakReference<Any>>(it, "receiverRef").get()?.let { r -> ReflectionHelpers.getField<Any>(r, "mMessageQueue") } !== Looper.getMainLooper().queue } == true }
        }
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}
}

/**
 * Composes on a recomposer of its own whose frames the test sends, as Compose's test rule does: the window's
 * recomposer keeps the frame clock of the first test class that ran in this sandbox.
 */
class ComposeHost(activity: ComponentActivity) {
    val clock = BroadcastFrameClock()
    private val recomposer = Recomposer(Dispatchers.Main + clock).also {
        CoroutineScope(Dispatchers.Main + clock).launch { it.runRecomposeAndApplyChanges() }
    }
    val view = ComposeView(activity).also {
        it.setParentCompositionContext(recomposer)
        activity.setContentView(it, android.view.ViewGroup.LayoutParams(-2, -2))
    }
    private val content = mutableStateOf<@Composable () -> Unit>({})

    /** Shows content in place of the last: the composition keeps its nodes and updates their elements. */
    fun show(next: @Composable () -> Unit) {
        if (!view.hasComposition) view.setContent { content.value() }
        content.value = next
        repeat(3) {
            Snapshot.sendApplyNotifications()
            Screen.settle()
            clock.sendFrame(System.nanoTime())
            Screen.settle()
        }
        (view.getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
    }
}

object Screen {
    fun unblockComposeDispatchers() {
        (AndroidUiDispatcher::class.java.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    /** Hands this service to the app's binding of MusicService, as the activity's player connection binds it. */
    fun connect(service: MusicService) {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, MusicService::class.java),
            ComponentName(app, MusicService::class.java), MusicServiceBinder(service))
    }

    /** Lays out the window's Compose roots: lazy rows compose in layout, which a page reached by navigation does not get on its own here. */
    fun layout(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layout(view.getChildAt(i))
    }

    /** Lets the main looper run, frames included. */
    fun settle() {
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    fun text(activity: Activity): List<String> {
        settle()
        val out = mutableListOf<String>()
        collect(activity.window.decorView, out)
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view is ViewRootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun semantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { semantics(it, out) }
    }

    /** Every semantics node the view's Compose roots hold. */
    fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return if (view is ViewRootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty()
    }

    /** Clicks the node showing the text, or its nearest clickable ancestor, and lets the looper run. */
    fun click(view: View, text: String) {
        var node = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    fun png(activity: Activity, file: File) {
        settle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
