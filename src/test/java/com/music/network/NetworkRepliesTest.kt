package com.music.network

import com.music.lastfm.models.LastFmError
import com.music.musixmatch.models.TrackSubtitleResponseContainer
import com.music.paxsenix.models.AppleMusicSongAttributes
import com.music.unison.models.LyricsData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppleMusicSongAttributesSerializer
import unnamed.LastFmErrorSerializer
import unnamed.LyricsDataSerializer
import unnamed.TrackSubtitleResponseContainerSerializer

@RunWith(RobolectricTestRunner::class)
class NetworkRepliesTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun appleMusicUnisonMusixmatchAndLastFmRepliesDecode() {
        val apple = json.decodeFromString(AppleMusicSongAttributesSerializer.INSTANCE,
            """{"name":"Night Bus","artistName":"The Quiet Hours","artwork":{"url":"https://img.example/{w}x{h}.jpg"},"durationInMillis":245000,"genre":"x"}""") as AppleMusicSongAttributes
        assertEquals("The Quiet Hours", apple.artistName)
        assertEquals(245000L, apple.durationInMillis)
        assertNull(apple.albumName)
        assertEquals("https://img.example/{w}x{h}.jpg", apple.artwork.url)
        assertEquals("""{"name":"Night Bus","artistName":"The Quiet Hours","artwork":{"url":"https://img.example/{w}x{h}.jpg"},"durationInMillis":245000}""",
            json.encodeToString(AppleMusicSongAttributesSerializer.INSTANCE, apple))

        val unison = json.decodeFromString(LyricsDataSerializer.INSTANCE,
            """{"id":7,"videoId":"sA1kq9Xw0aE","lyrics":"[00:01.00]Harbour","syncType":"LINE_SYNCED","score":0.9,"voteCount":3,"duration":213.0}""") as LyricsData
        assertEquals(7L, unison.id)
        assertEquals("LINE_SYNCED", unison.syncType)
        assertEquals(3, unison.voteCount)
        assertEquals(213.0, unison.duration!!, 0.0)

        val musixmatch = json.decodeFromString(TrackSubtitleResponseContainerSerializer.INSTANCE,
            """{"header":{"status_code":200},"body":{"subtitle":{"subtitle_body":"[00:01.00] hi"}}}""") as TrackSubtitleResponseContainer
        assertEquals(200, musixmatch.header.statusCode)
        assertEquals("[00:01.00] hi", musixmatch.body!!.jsonObject["subtitle"]!!.jsonObject["subtitle_body"]!!.jsonPrimitive.content)

        val lastFm = json.decodeFromString(LastFmErrorSerializer.INSTANCE, """{"error":9,"message":"Invalid session key"}""") as LastFmError
        assertEquals(9, lastFm.error)
        assertEquals("Invalid session key", lastFm.message)
        assertEquals(runCatching { json.decodeFromString(LastFmErrorSerializer.INSTANCE, """{"error":9}""") }.isFailure, true)
    }
}
