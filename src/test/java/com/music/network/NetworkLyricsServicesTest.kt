// Tests of the Unison, Musixmatch, Apple Music (paxsenix) and Last.fm clients against their stand-ins.
package com.music.network

import com.music.lastfm.LastFM
import com.music.musixmatch.Musixmatch
import com.music.paxsenix.AppleMusic
import com.music.unison.Unison
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.StandIns

class NetworkLyricsServicesTest {
    @Test
    fun unisonFindsTheLyricsOfAVideo() = runBlocking {
        StandIns.start()
        val entry = Unison.search("cR5tN8vXz1W", "Night Bus", "The Quiet Hours").getOrThrow().results.single()
        assertEquals(102L, entry.id)
        assertEquals("[00:02.00]Last night bus across the town", entry.lyrics)
        assertEquals(245.0, entry.duration!!, 0.0)
        assertNull(entry.voteCount)
        assertTrue(Unison.search("bT7yU2pLm4Q", "Paper Kites", "Mira Vale").getOrThrow().results.isEmpty())
    }

    @Test
    fun musixmatchGivesTheSubtitleOrAStatusWithAnEmptyBody() = runBlocking {
        StandIns.start()
        val found = Musixmatch.trackSubtitle("Harbour Lights", "Mira Vale", 213, "stand-in-usertoken").getOrThrow()
        assertEquals(200, found.header.statusCode)
        assertTrue(Musixmatch.subtitleBody(found)!!.endsWith("Every boat is coming home"))
        val missing = Musixmatch.trackSubtitle("Paper Kites", "Mira Vale", 187, "stand-in-usertoken").getOrThrow()
        assertEquals(404, missing.header.statusCode)
        assertNull(Musixmatch.subtitleBody(missing))
        assertEquals(401, Musixmatch.trackSubtitle("Harbour Lights", "Mira Vale", 213, "wrong").getOrThrow().header.statusCode)
    }

    @Test
    fun appleMusicSearchGivesSongAttributes() = runBlocking {
        StandIns.start()
        val song = AppleMusic.searchSongs("night quiet").getOrThrow().single()
        assertEquals("Night Bus", song.name)
        assertEquals("Last Stop", song.albumName)
        assertEquals(245000L, song.durationInMillis)
        assertEquals("https://img.example/last-stop/{w}x{h}.jpg", song.artwork.url)
        assertEquals(2, AppleMusic.searchSongs("mira").getOrThrow().size)
    }

    @Test
    fun lastFmScrobblesWhenSignedAndDecodesItsErrors() = runBlocking {
        StandIns.start()
        LastFM.apiKey = "stand-in-key"
        LastFM.secret = "stand-in-secret"
        assertTrue(LastFM.scrobble("stand-in-session", "Mira Vale", "Paper Kites", 1_700_000_000L).isSuccess)
        val expired = LastFM.scrobble("old-session", "Mira Vale", "Paper Kites", 1_700_000_000L).exceptionOrNull() as LastFM.LastFmException
        assertEquals(9, expired.error.error)
        LastFM.secret = "wrong"
        assertEquals(13, (LastFM.scrobble("stand-in-session", "Mira Vale", "Paper Kites", 1_700_000_000L).exceptionOrNull() as LastFM.LastFmException).error.error)
    }
}
