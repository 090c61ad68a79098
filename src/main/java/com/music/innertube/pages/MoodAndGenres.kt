/** A section of the music API's moods and genres page: its title and its buttons, each opening a mood's or genre's page. */
package com.music.innertube.pages

import com.music.innertube.models.BrowseEndpoint

data class MoodAndGenres(val title: String, val items: List<Item>) {
    data class Item(val title: String, val endpoint: BrowseEndpoint)
}
