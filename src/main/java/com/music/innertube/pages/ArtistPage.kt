/** An artist's page of the music API (`YouTube.artist`): the artist and the page's shelves (their songs, their albums...). */
package com.music.innertube.pages

import com.music.innertube.models.ArtistItem
import com.music.innertube.models.BrowseEndpoint
import com.music.innertube.models.YTItem

data class ArtistPage(val artist: ArtistItem, val sections: List<ArtistSection>)

/** A shelf of the artist's page: its title, its items and where its More leads (the artist's items page), if it has one. */
data class ArtistSection(val title: String?, val items: List<YTItem>, val moreEndpoint: BrowseEndpoint?)

/** The first page of an artist's items (`YouTube.artistItems`), under the name the artist page reads it by. */
typealias ArtistItemsPage = unnamed.ArtistItemsPage
