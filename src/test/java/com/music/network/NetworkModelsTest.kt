package com.music.network

import com.music.innertube.models.SongItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ItemsPage
import unnamed.RemoteSong
import unnamed.SuggestionArtist
import unnamed.SuggestionTrack

@RunWith(RobolectricTestRunner::class)
class NetworkModelsTest {
    @Test
    fun suggestionPageAndRowModelsCompareHashAndPrintLikeDataClasses() {
        val track = SuggestionTrack(1, "Night Bus", "The Quiet Hours", "t.jpg", "https://music.apple.com/x")
        assertEquals(track, SuggestionTrack(1, "Night Bus", "The Quiet Hours", "t.jpg", "https://music.apple.com/x"))
        assertEquals(listOf(1, "Night Bus", "The Quiet Hours", "t.jpg", "https://music.apple.com/x").fold(0) { h, v -> h * 31 + v.hashCode() }, track.hashCode())
        assertEquals("SuggestionTrack(rank=1, title=Night Bus, artist=The Quiet Hours, thumbnailUrl=t.jpg, appleMusicUrl=https://music.apple.com/x)", track.toString())

        val artist = SuggestionArtist(2, "Mira Vale", null)
        assertEquals((2 * 31 + "Mira Vale".hashCode()) * 31, artist.hashCode())
        assertEquals("SuggestionArtist(rank=2, name=Mira Vale, thumbnailUrl=null)", artist.toString())
        assertNotEquals(artist, SuggestionArtist(2, "Mira Vale", "a.jpg"))

        val page = ItemsPage(listOf("a"), null)
        assertEquals(listOf("a").hashCode() * 31, page.hashCode())
        assertEquals(page, ItemsPage(listOf("a"), null))

        val song = SongItem("sA1kq9Xw0aE", "Harbour Lights")
        val row = RemoteSong(song, 3, 10, "Liked")
        assertEquals(listOf(song, 3, 10, "Liked").fold(0) { h, v -> h * 31 + v.hashCode() }, row.hashCode())
        assertNotEquals(row, RemoteSong(song, 4, 10, "Liked"))
    }
}
