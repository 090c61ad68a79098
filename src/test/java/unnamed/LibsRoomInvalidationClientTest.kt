package unnamed

import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.IMultiInstanceInvalidationService
import com.music.vivi.App
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibsRoomInvalidationClientTest {
    private class Service : IMultiInstanceInvalidationService.Stub() {
        val registered = mutableListOf<Pair<IMultiInstanceInvalidationCallback?, String?>>()
        val broadcasts = mutableListOf<Pair<Int, List<String>>>()
        override fun registerCallback(callback: IMultiInstanceInvalidationCallback?, name: String?): Int {
            registered += callback to name
            return 7
        }
        override fun unregisterCallback(callback: IMultiInstanceInvalidationCallback?, clientId: Int) = Unit
        override fun broadcastInvalidation(clientId: Int, tables: Array<out String>?) {
            broadcasts += clientId to tables!!.toList()
        }
    }

    @Test
    fun clientRegistersWithTheServiceAndCarriesInvalidationsBothWays() {
        val app = RuntimeEnvironment.getApplication() as App
        val tracker = app.database.internalDatabase.invalidationTracker
        val holder = ViewModelHolder(app, "song.db", SyncSettings(tracker))
        assertSame(app, holder.appContext)

        val service = Service()
        holder.observer.onServiceConnected(null, service)
        assertEquals(7, holder.retryCount)
        assertEquals(listOf<Pair<Any?, String?>>(holder.callback to "song.db"), service.registered)
        // Until the client starts (its flag cleared), local invalidations are not broadcast.
        holder.listener.onInvalidated(setOf("song"))
        assertTrue(service.broadcasts.isEmpty())
        holder.active.set(false)
        holder.listener.onInvalidated(setOf("song"))
        assertEquals(listOf(7 to listOf("song")), service.broadcasts)

        // Another instance's invalidation comes out of the client's events.
        runBlocking {
            val next = async(start = CoroutineStart.UNDISPATCHED) { holder.events.first() }
            holder.callback.onInvalidation(arrayOf("album"))
            assertEquals(setOf("album"), withTimeout(5_000) { next.await() })
        }
        holder.observer.onServiceDisconnected(null)
        assertNull(holder.session)
    }
}
