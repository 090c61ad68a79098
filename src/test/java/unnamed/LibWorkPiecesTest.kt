package unnamed

import android.content.Intent
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.SystemAlarmService
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class LibWorkPiecesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun constraintProxyAsksTheAlarmServiceToRecheckConstraints() {
        object : ConstraintProxyReceiver() {}.onReceive(app, Intent(Intent.ACTION_BATTERY_OKAY))
        val started = shadowOf(app).nextStartedService
        assertEquals(SystemAlarmService::class.java.name, started.component?.className)
        assertEquals("ACTION_CONSTRAINTS_CHANGED", started.action)
    }

    @Test
    fun finishedWorkIsCancelledOnEverySchedulerAndRescheduledOnTheExecutor() {
        val configuration = Configuration.Builder().build()
        val database = WorkDatabase.create(app, Executor { it.run() }, configuration.clock, true)
        val cancelled = mutableListOf<String>()
        val scheduler = object : Scheduler {
            override fun schedule(vararg workSpecs: WorkSpec) {}
            override fun cancel(workSpecId: String) { cancelled += workSpecId }
            override fun hasLimitedSchedulingSlots() = false
        }
        val queued = mutableListOf<Runnable>()
        ExecutorWorkListener({ queued += it }, listOf(scheduler), configuration, database)
            .onExecuted(WorkGenerationalId("work-1", 0), false)
        assertTrue(cancelled.isEmpty())
        queued.single().run()
        assertEquals(listOf("work-1"), cancelled)
        database.close()
    }

    @Test
    fun successResultsAreEqualByTheirOutputData() {
        val output = Data.Builder().putInt("songs", 3).build()
        val result = SuccessResult(output)
        assertEquals(SuccessResult(Data.Builder().putInt("songs", 3).build()), result)
        assertEquals(SuccessResult(Data.Builder().putInt("songs", 3).build()).hashCode(), result.hashCode())
        assertNotEquals(SuccessResult(Data.EMPTY), result)
        assertEquals("Success {mOutputData=$output}", result.toString())
    }

    @Test
    fun unfinishedWorkCheckLogsAndRetries() = runBlocking {
        assertTrue(checkUnfinishedWork(0, IllegalStateException("database locked")))
        assertEquals(3_600_000L, UnfinishedWorkConfig.MAX_DELAY_MILLIS)
    }
}
