package com.music.network

import com.music.kugou.KuGou
import com.music.kugou.models.SearchSongInfoSerializer
import com.music.kugou.models.SearchSongResponse
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class NetworkKugouTest {
    @Test
    fun songSearchFindsTheSongAndItsLyricCandidates() = runBlocking {
        StandIns.start()
        val found = KuGou.searchSongs("harbour mira").getOrThrow()
        assertEquals(1, found.status)
        val song = found.data.info.single()
        assertEquals("Harbour Lights", song.songName)
        assertEquals(213, song.duration)
        val candidate = KuGou.searchLyrics(song.hash, song.duration).getOrThrow().candidates.single()
        assertEquals(101L, candidate.id)
        assertEquals("K101", candidate.accessKey)
        assertEquals(213000L, candidate.duration)
        assertEquals("Mira Vale", candidate.singer)
        assertTrue(KuGou.searchSongs("nothing like this").getOrThrow().data.info.isEmpty())
    }

    @Test
    fun songInfoNeedsDurationAndHashAndDefaultsTheNames() {
        val info = Json.decodeFromString(SearchSongInfoSerializer.INSTANCE, """{"duration":5,"hash":"H"}""") as SearchSongResponse.Data.Info
        assertEquals("", info.songName)
        assertEquals("", info.singerName)
        assertEquals("""{"duration":5,"hash":"H"}""", Json.encodeToString(SearchSongInfoSerializer.INSTANCE, info))
        val missing = runCatching { Json.decodeFromString(SearchSongInfoSerializer.INSTANCE, """{"duration":5,"songname":"x"}""") }
        assertTrue(missing.exceptionOrNull() is MissingFieldException)
    }
}
