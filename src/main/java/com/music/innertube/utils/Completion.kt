/** Follows a page's continuations until the whole library list or playlist is loaded. */
package com.music.innertube.utils

import com.music.innertube.YouTube
import com.music.innertube.pages.LibraryPage
import com.music.innertube.pages.PlaylistPage
import com.music.innertube.models.SongItem

suspend fun Result<LibraryPage>.completedPlaylist(): Result<LibraryPage> = mapCatching { first ->
    val items = first.items.toMutableList()
    var continuation = first.continuation
    while (continuation != null) {
        val next = YouTube.libraryContinuation(continuation).getOrThrow()
        items += next.items
        continuation = next.continuation
    }
    LibraryPage(items, null)
}

suspend fun Result<PlaylistPage>.completedLibrary(): Result<PlaylistPage> = mapCatching { first ->
    val songs = first.songs.toMutableList()
    var continuation = first.songsContinuation
    while (continuation != null) {
        val next = YouTube.libraryContinuation(continuation).getOrThrow()
        songs += next.items.filterIsInstance<SongItem>()
        continuation = next.continuation
    }
    first.copy(songs = songs, songsContinuation = null)
}
