package unnamed

import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.createSingleProcessCoordinator
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class LibsStoreFramesTest {
    private suspend fun sync(holder: DataStoreHolder, requireLock: Boolean) =
        suspendCoroutineUninterceptedOrReturn<Any?> { DataStoreHolder.sync(holder, requireLock, it) } as StoreSnapshot

    @Test
    fun syncReadsTheFileUnderTheCoordinatorsLockOrWithoutItWhenTaken() {
        val dir = Files.createTempDirectory("sync").toFile()
        val file = File(dir, "settings.pb")
        val holder = DataStoreHolder(DataStoreFiles({ file }, { f: Any? -> createSingleProcessCoordinator(f as File) }))
        runBlocking {
            assertEquals(0, sync(holder, true).data.size)
            file.writeText("v1")
            val locked = sync(holder, true)
            assertArrayEquals("v1".toByteArray(), locked.data)
            assertTrue(locked.locked)
            assertTrue(sync(holder, false).locked)
            // While another holder has the lock, a sync that does not require it still reads.
            val coordinator = holder.coordinator.value as InterProcessCoordinator
            val busy = coordinator.lock { sync(holder, false) }
            assertFalse(busy.locked)
            assertArrayEquals("v1".toByteArray(), busy.data)
        }
        (holder.dataStore.value as DataStoreImpl).close()
        dir.deleteRecursively()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun load(reader: StoreReader, block: suspend (FileBackedStore, Boolean) -> Any?) =
        reader.load(block as Function3<Any?, Any?, Any?, Any?>)

    @Test
    fun loadRunsItsBlockOnAReadScopeThatClosesAfterAndResumesAfterSuspension() {
        val file = File.createTempFile("store", ".pb").apply { writeText("data") }
        val reader = StoreReader(file)
        runBlocking {
            var scope: FileBackedStore? = null
            val text = load(reader) { s, locked ->
                scope = s
                assertTrue(locked)
                yield()
                assertFalse(s.closed.get())
                s.file.readText()
            }
            assertEquals("data", text)
            assertTrue(scope!!.closed.get())
            assertFalse(reader.transactionMutex.isLocked)
            // A second reader while the mutex is held reads without it and leaves it held.
            reader.transactionMutex.lock()
            assertEquals(false, load(reader) { _, locked -> locked })
            assertTrue(reader.transactionMutex.isLocked)
            reader.transactionMutex.unlock()
            // A failing block still closes its scope and frees the mutex.
            val error = runCatching { load(reader) { s, _ -> scope = s; yield(); error("bad read") } }.exceptionOrNull()
            assertEquals("bad read", error?.message)
            assertTrue(scope!!.closed.get())
            assertFalse(reader.transactionMutex.isLocked)
        }
        file.delete()
    }
}
