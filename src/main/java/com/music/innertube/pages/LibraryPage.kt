/** A page of the user's library (albums, artists, playlists or songs) and the token of the next page. */
package com.music.innertube.pages

import com.music.innertube.models.PlaylistItem
import com.music.innertube.models.SongItem
import com.music.innertube.models.YTItem

data class LibraryPage(val items: List<YTItem>, val continuation: String?)

/** A playlist with its songs so far and the token of the next songs. */
data class PlaylistPage(val playlist: PlaylistItem, val songs: List<SongItem>, val songsContinuation: String?)
