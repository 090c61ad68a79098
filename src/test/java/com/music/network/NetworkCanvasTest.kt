package com.music.network

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import unnamed.CanvasRepository
import unnamed.JsonRequestClient

@RunWith(RobolectricTestRunner::class)
class NetworkCanvasTest {
    @Test
    fun canvasArtworkIsLookedUpByTitleArtistAndAlbum() = runBlocking {
        StandIns.start()
        val artwork = CanvasRepository.findArtwork("Harbour Lights (Live)", "Mira Vale", "Low Tide")!!
        assertEquals("https://img.example/low-tide.jpg", artwork.url)
        assertEquals("Harbour Lights", artwork.id)
        assertEquals("Low Tide", artwork.album)
        assertNull(CanvasRepository.findArtwork("Harbour Lights", "Mira Vale", "Another Album"))
        assertNull(CanvasRepository.findArtwork(" ", "Mira Vale", "Low Tide"))
    }

    @Test
    fun aJsonDocumentIsFetchedAndAFailedReplyIsAFailure() = runBlocking {
        StandIns.start()
        val manifest = JsonRequestClient.fetchJson("https://artwork-feed.example/manifest.json", "GET", "Program", "https://artwork-feed.example/", "", 10)
        assertEquals(3, (manifest.getOrThrow() as JsonObject)["items"]!!.jsonArray.size)
        val missing = JsonRequestClient.fetchJson("https://artwork-feed.example/none.json", "GET", "Program", "", "", 10)
        assertTrue(missing.exceptionOrNull()!!.message!!.startsWith("HTTP 404"))
    }
}
