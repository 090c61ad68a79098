package com.music.network

import com.music.innertube.YouTube
import com.music.innertube.models.AlbumItem
import com.music.innertube.models.ArtistItem
import com.music.innertube.models.PlaylistItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import com.music.innertube.utils.completedLibrary
import unnamed.LibraryPlaylistsLoader
import unnamed.signIn

@RunWith(RobolectricTestRunner::class)
class NetworkLibraryTest {
    @Test
    fun theSignedInUsersLibraryLoadsPageByPage() = runBlocking {
        StandIns.start()
        // Pages of one item, so that each list comes through its continuations.
        System.setProperty("youtube.pageSize", "1")
        try { library() } finally { System.clearProperty("youtube.pageSize") }
    }

    private suspend fun library() {
        signIn(null)
        assertTrue(LibraryPlaylistsLoader.likedAlbums().exceptionOrNull()!!.message!!.startsWith("HTTP 401"))
        signIn("SID=s; SAPISID=abc/def")
        val albums = LibraryPlaylistsLoader.likedAlbums().getOrThrow().items
        assertEquals(listOf(AlbumItem("MPREb_lowtide", "Low Tide", 2021), AlbumItem("MPREb_laststop", "Last Stop", 2019)), albums)
        assertEquals(listOf("Mira Vale", "The Quiet Hours"), LibraryPlaylistsLoader.corpusArtists().getOrThrow().items.map { (it as ArtistItem).title })
        assertEquals(PlaylistItem("LM", "Liked music", "2 songs"), LibraryPlaylistsLoader.likedPlaylists().getOrThrow().items.single())
        val liked = LibraryPlaylistsLoader.libraryLm().getOrThrow()
        assertEquals("Liked music", liked.playlist.title)
        assertEquals(listOf("sA1kq9Xw0aE", "cR5tN8vXz1W"), liked.songs.map { it.id })
        assertEquals("set-cR5tN8vXz1W", liked.songs[1].setVideoId)
        assertEquals(245, liked.songs[1].duration)
        assertEquals("UC_quiethours", liked.songs[1].artists.single().id)
        assertEquals(2, LibraryPlaylistsLoader.likedVideos().getOrThrow().items.size)
    }

    @Test
    fun playlistsAreMadeAndEditedAndTheAccountLoads() = runBlocking {
        StandIns.start()
        signIn("SID=s; SAPISID=abc/def")
        assertEquals("Ada Listener", YouTube.accountInfo().getOrThrow().name)
        val id = YouTube.createPlaylist("Road trip")
        YouTube.addToPlaylist(id, "sA1kq9Xw0aE").getOrThrow()
        YouTube.addToPlaylist(id, "bT7yU2pLm4Q").getOrThrow()
        YouTube.addToPlaylist(id, "cR5tN8vXz1W").getOrThrow()
        YouTube.moveSongPlaylist(id, "set-cR5tN8vXz1W", "set-sA1kq9Xw0aE").getOrThrow()
        YouTube.moveSongPlaylist(id, "set-sA1kq9Xw0aE", null).getOrThrow()
        val page = YouTube.playlist(id).completedLibrary().getOrThrow()
        assertEquals("Road trip", page.playlist.title)
        assertEquals(listOf("cR5tN8vXz1W", "bT7yU2pLm4Q", "sA1kq9Xw0aE"), page.songs.map { it.id })
        assertTrue(YouTube.addToPlaylist("PLnone", "sA1kq9Xw0aE").exceptionOrNull()!!.message!!.startsWith("HTTP 404"))
    }
}
