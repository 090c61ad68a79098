/** The music API's next request (the queue that follows a song or playlist) and a song's related page. */
package com.music.innertube.pages

import com.music.innertube.models.BrowseEndpoint
import com.music.innertube.models.SongItem
import com.music.innertube.models.WatchEndpoint

data class NextResult(
    val title: String?,
    val items: List<SongItem>,
    /** The endpoint the answer plays: its song and the playlist (or radio) it named. */
    val endpoint: WatchEndpoint,
    val relatedEndpoint: BrowseEndpoint?,
    /** The mood chips of the queue's chip cloud, each with the radio it plays. */
    val radioChips: List<RadioChip> = emptyList(),
)

data class RelatedPage(val songs: List<SongItem>)
