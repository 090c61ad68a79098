// Tests of the LRCLIB and Spotify clients against their stand-ins.
package com.music.network

import com.music.lrclib.LrcLib
import com.music.spotify.SpotifyApi
import com.music.spotify.SpotifyAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.StandIns

class NetworkLyricsSpotifyTest {
    @Test
    fun lrcLibFindsTheTrackWithItsSyncedLyrics() = runBlocking {
        StandIns.start()
        val track = LrcLib.searchTracks("Harbour Lights", "Mira Vale").getOrThrow().single()
        assertEquals(213, track.duration.toInt())
        assertTrue(track.syncedLyrics!!.startsWith("[00:01.00]Harbour lights"))
        assertEquals("Harbour lights are burning low\nEvery boat is coming home", track.plainLyrics)
        assertNull(LrcLib.searchTracks("Paper Kites", "Mira Vale").getOrThrow().single().syncedLyrics)
        assertTrue(LrcLib.searchTracks("Unknown", "Nobody").getOrThrow().isEmpty())
    }

    @Test
    fun spotifySignsInAndPagesThroughAPlaylist() = runBlocking {
        StandIns.start()
        assertTrue(SpotifyAuth.fetchInternalToken(null, null).isFailure)
        val token = SpotifyAuth.fetchInternalToken("cookie", "key").getOrThrow()
        assertTrue(token.expiresAt > System.currentTimeMillis())
        SpotifyApi.accessToken = "stale"
        assertTrue(SpotifyApi.currentUser().isFailure)
        SpotifyApi.accessToken = token.accessToken
        val user = SpotifyApi.currentUser().getOrThrow()
        assertEquals("Ada Listener", user.displayName)
        assertEquals("https://img.example/ada.jpg", user.images!!.first().url)
        val first = SpotifyApi.playlistTracks("5pLateNight", 2, 0).getOrThrow()
        assertEquals(3, first.total)
        assertEquals(listOf("Night Bus", "Harbour Lights"), first.items.map { it.track!!.name })
        val last = SpotifyApi.playlistTracks("5pLateNight", 2, 2).getOrThrow().items.single().track!!
        assertEquals(187000, last.durationMs)
        assertEquals("Mira Vale", last.artists.single().name)
        assertTrue(SpotifyApi.playlistTracks("missing", 2, 0).isFailure)
    }
}
