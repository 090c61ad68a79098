package com.music.network

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import unnamed.ArtworkSource
import unnamed.lookupArtwork

@RunWith(RobolectricTestRunner::class)
class NetworkArtworkLookupTest {
    private fun item(title: String, artist: String, album: String?) = MediaItem.Builder().setMediaId("sA1kq9Xw0aE")
        .setMediaMetadata(MediaMetadata.Builder().setTitle(title).setArtist(artist).setAlbumTitle(album).build()).build()

    @Test
    fun theCurrentSongsArtworkIsLookedUpFromEachSource() = runBlocking {
        StandIns.start()
        val song = item("Harbour Lights", "Mira Vale", "Low Tide")
        for (source in ArtworkSource.values()) {
            assertEquals(source.name, "https://img.example/low-tide.jpg", lookupArtwork(song, source, "sA1kq9Xw0aE")?.url)
        }
        // Deezer and the feed need the album to match; the library goes by title and artist alone.
        val otherAlbum = item("Harbour Lights", "Mira Vale", "Live")
        assertNull(lookupArtwork(otherAlbum, ArtworkSource.DEEZER_ONLY, "sA1kq9Xw0aE"))
        assertNull(lookupArtwork(otherAlbum, ArtworkSource.LASTFM_ONLY, "sA1kq9Xw0aE"))
        assertEquals("https://img.example/low-tide.jpg", lookupArtwork(otherAlbum, ArtworkSource.AUTO, "sA1kq9Xw0aE")?.url)
    }

    @Test
    fun aBlankArtistOrAnUnknownSongFindsNothing() = runBlocking {
        StandIns.start()
        assertNull(lookupArtwork(item("Harbour Lights", " ", "Low Tide"), ArtworkSource.AUTO, "sA1kq9Xw0aE"))
        assertNull(lookupArtwork(item("Unknown Song", "Nobody", null), ArtworkSource.AUTO, "x"))
    }
}
