// Tests of the media library's search over the library's songs and the music API's, as a browser asks MusicService for it.
package unnamed

import android.os.Bundle
import androidx.media3.session.MediaSession
import com.music.vivi.App
import com.music.vivi.playback.MusicService
import java.util.concurrent.TimeUnit
import com.music.vivi.db.entities.ArtistEntity
import com.music.vivi.db.entities.SongArtistMap
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class ScreensLibrarySearchTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    private val controller by lazy { Robolectric.buildService(MusicService::class.java).create() }
    private val service get() = controller.get()

    @After
    fun stopService() = controller.destroy().let {}
    private val browser = MediaSession.ControllerInfo.createTestOnlyControllerInfo("auto", 0, 0, 0, 0, false, Bundle())

    private fun search(query: String, page: Int, pageSize: Int) =
        service.libraryCallback.onGetSearchResult(service.mediaSession, browser, query, page, pageSize, null).get(10, TimeUnit.SECONDS).value!!.map { it.mediaId }

    @Test
    fun librarySongsComeFirstThenTheApisOthersWhichAreStoredAndPaged() {
        StandIns.start()
        val dao = app.database.dao
        io {
            dao.insert(SongEntity("sA1kq9Xw0aE", "Harbour Lights"))
            dao.insert(ArtistEntity("UC_miravale", "Mira Vale"))
            dao.insert(SongArtistMap("sA1kq9Xw0aE", "UC_miravale", 0))
        }
        val ids = search("mira", 0, 10)
        // The library's song (found by its artist) comes first; the API's same song is not repeated.
        assertEquals("sA1kq9Xw0aE", ids.first())
        assertEquals(1, ids.count { it == "sA1kq9Xw0aE" })
        assertTrue(ids.toString(), "bT7yU2pLm4Q" in ids)
        assertEquals(listOf(ids[1]), search("mira", 1, 1))
        assertEquals(emptyList<String>(), search("", 0, 10))
        repeat(50) { if (io { dao.song("bT7yU2pLm4Q").first() } == null) Thread.sleep(100) }
        assertEquals("Paper Kites", io { dao.song("bT7yU2pLm4Q").first() }?.song?.title)
    }
}
