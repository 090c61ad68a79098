package com.music.vivi

import com.music.vivi.db.entities.Event
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns
import java.time.LocalDateTime

/** A played song's related page, stored by the home page's daily discover (LambdaDispatcher kind 17) into related_song_map. */
@RunWith(RobolectricTestRunner::class)
class ScreensRelatedSongsTest {
    @Test
    fun homeStoresAPlayedSongsRelatedSongs() {
        StandIns.start()
        val app = RuntimeEnvironment.getApplication() as App
        runBlocking(Dispatchers.IO) {
            app.database.dao.insert(SongEntity("sA1kq9Xw0aE", "Harbour Lights"))
            app.database.dao.insert(Event(songId = "sA1kq9Xw0aE", timestamp = LocalDateTime.now(), playTime = 1000))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // The last-listen source reads them as the song's related songs.
            val related = { runBlocking(Dispatchers.IO) { app.database.dao.relatedSongs("sA1kq9Xw0aE").first().map { it.song.title } } }
            repeat(300) { if ("Paper Kites" !in related()) { Thread.sleep(20); Screen.settle() } }
            assertTrue(related().toString(), related().containsAll(listOf("Paper Kites", "Night Bus")))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
