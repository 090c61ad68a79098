package com.music.innertube.pages

import com.music.innertube.models.AlbumItem
import com.music.innertube.models.Run
import com.music.innertube.models.SongItem

/**
 * An album's page of the music API (`YouTube.album`): the album and its songs in order, the header's description (as text
 * and as its runs), and the page's shelves of the album's other versions and of releases for you.
 */
data class AlbumPage(
    val album: AlbumItem,
    val songs: List<SongItem>,
    val description: String? = null,
    val descriptionRuns: List<Run>? = null,
    val otherVersions: List<AlbumItem> = emptyList(),
    val releasesForYou: List<AlbumItem> = emptyList(),
)
