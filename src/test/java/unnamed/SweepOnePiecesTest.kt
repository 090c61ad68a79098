package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sweep's first share: continuation frames, merged lambdas, ItemDispatchJob, Mp4Box, AppActionSupplier. */
@RunWith(RobolectricTestRunner::class)
class SweepOnePiecesTest {
    private class Owner : EmitSink, SequenceEmitter, gj4, Emitter, EmitCollector, FlowEmitter {
        val seen = mutableListOf<Any?>()
        override suspend fun emit(value: Any?) { seen += value }
    }

    @Test
    fun eachEmitFrameResumesItsOwnersEmitAndHandsTheResultOn() {
        val owner = Owner()
        var done: Result<Any?>? = null
        val completion = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { done = result }
        }
        val frames: List<Pair<Any, () -> Pair<Any?, Int>>> = listOf(
            EmitContinuation(owner as EmitSink, completion).let { it to { it.result to it.label } },
            EmitContinuation(owner as SequenceEmitter, completion).let { it to { it.result to it.label } },
            EmitContinuation2(owner, completion).let { it to { it.result to it.label } },
            EmitContinuation3(owner, completion).let { it to { it.result to it.label } },
            EmitResumeState(owner, completion).let { it to { it.result to it.stateBits } },
            EmitterContinuation(owner, completion).let { it to { it.result to it.label } },
            EmitCollectorContinuation(owner, completion).let { it to { it.result to it.label } },
        )
        frames.forEachIndexed { i, (frame, state) ->
            @Suppress("UNCHECKED_CAST")
            (frame as Continuation<Any?>).resumeWith(Result.success("step $i"))
            assertEquals("step $i" to Int.MIN_VALUE, state())
            assertEquals(Result.success(Unit), done)
        }
        assertEquals(List(frames.size) { null }, owner.seen)
    }

    @Test
    fun mergedLambdasRunTheBodyTheirKindPicks() {
        val calls = mutableListOf<String>()
        val target = object : ActionTarget {
            override fun dispatchFirst(changed: Int, composer: androidx.compose.runtime.Composer) { calls += "first $changed" }
            override fun dispatchSecond(changed: Int, composer: androidx.compose.runtime.Composer) { calls += "second $changed" }
            override fun dispatchThird(changed: Int, composer: androidx.compose.runtime.Composer) { calls += "third $changed" }
        }
        val composer = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(androidx.compose.runtime.Composer::class.java)) { _, _, _ -> null } as androidx.compose.runtime.Composer
        for (kind in 0..3) ActionDispatcher(target, 0, kind).invoke(composer, 0)
        assertEquals(listOf("first 7", "second 7", "third 7", "third 7"), calls)

        val info = object : do7 {}
        val observed = mutableListOf<Pair<Any?, Any?>>()
        GatedCallback(true, { a: Any?, b: Any? -> observed += a to b }, info, true, 0).invoke()
        GatedCallback(false, { a: Any?, b: Any? -> observed += a to b }, info, true, 1).invoke()
        assertEquals(listOf<Pair<Any?, Any?>>(info to true), observed)

        var runs = 0
        for (variant in 0..5) InvokeRunnable(variant) { runs++ }.run()
        ActionRunner({ runs++ }, 0).invoke()
        ActionLambda({ runs++ }, 1).invoke()
        assertEquals(8, runs)
    }

    @Test
    fun itemDispatchJobProcessesTheIndexAndFallsBackWhenItFails() = runBlocking {
        val done = mutableListOf<String>()
        val limiter = object : RateLimiter {
            override suspend fun process(index: Int) { if (index == 1) error("busy"); done += "process $index" }
            override suspend fun processFallback(index: Int) { done += "fallback $index" }
        }
        val items = listOf("a", "b")
        for (offset in listOf(-3, 1, 2)) ItemDispatchJob(items, limiter, offset).invoke()
        ItemDispatchJob(emptyList(), limiter, 0).invoke()
        assertEquals(listOf("process 0", "fallback 1"), done)
    }

    @Test
    fun mp4BoxDeletesADatabaseFileButNoInMemoryOrBlankName() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        val db = File(dir, "old.db").apply { writeText("x") }
        val wal = File(dir, "old.db-wal").apply { writeText("x") }
        val blank = File(dir, "  ").apply { writeText("x") }
        Mp4Box.deleteDatabaseFile(db.path)
        Mp4Box.deleteDatabaseFile(":MEMORY:")
        Mp4Box.deleteDatabaseFile("  ")
        assertFalse(db.exists() || wal.exists())
        assertTrue(blank.exists())
        val box = object : Mp4Box(0x41424344, 2) {
            override fun readHeader(buffer: BoxData) {}
            override fun readRange(buffer: BoxData, offset: Int, length: Int) {}
            override fun writeHeader(buffer: BoxData) {}
            override fun writeRange(buffer: BoxData, offset: Int, length: Int) {}
        }
        assertEquals("ABCD", box.toString())
    }

    @Test
    fun appActionSupplierOpensLanguageSettingsAndNamesTheStores() {
        val app = RuntimeEnvironment.getApplication()
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppActionSupplier(activity, 1).invoke()
        val locale = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_LOCALE_SETTINGS" to "package:${app.packageName}", locale.action to locale.dataString)
        // Kind 2, the project page, runs from the about page (ScreensSettingsRoutesTest).
        AppActionSupplier(app, 3).invoke()
        assertEquals(app.getString(com.vivi.music.desktop.R.string.listen_together_cannot_edit_username_in_room), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(AppActionSupplier(app, 5).invoke() === (app as com.music.vivi.App).dataStore)
        assertEquals(File(app.filesDir, "datastore/settings.preferences_pb"), AppActionSupplier(app, ActionOptions()).invoke())
        val memoryClass = app.getSystemService(android.app.ActivityManager::class.java)!!.memoryClass
        assertEquals(memoryClass * 1048576L / 4, (AppActionSupplier(app, 0).invoke() as coil3.memory.MemoryCache).maxSize)
    }
}
