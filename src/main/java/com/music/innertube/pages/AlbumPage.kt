package com.music.innertube.pages

import com.music.innertube.models.AlbumItem
import com.music.innertube.models.SongItem

/** An album's page of the music API (`YouTube.album`): the album and its songs in order. */
data class AlbumPage(val album: AlbumItem, val songs: List<SongItem>)
