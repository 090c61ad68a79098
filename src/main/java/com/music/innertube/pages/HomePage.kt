/** The music API's home page: its sections of items and the chips (moods, genres) that filter it. */
package com.music.innertube.pages

import com.music.innertube.models.BrowseEndpoint
import com.music.innertube.models.YTItem

data class HomePage(val sections: List<Section>, val chips: List<Chip> = emptyList()) {
    /** A section; its endpoint (whose id is browseId) is where its title leads, if anywhere. */
    data class Section(val title: String, val label: String?, val thumbnail: String?, val browseId: String?, val items: List<YTItem>, val endpoint: BrowseEndpoint? = null)

    /** A chip of the home page; params ask the home page for its content. */
    data class Chip(val title: String, val params: String?)
}

/** A search's answer in its sections (top result, songs, videos, albums, ...), each with its title. */
data class SearchSummaryPage(val summaries: List<SearchSummary>) {
    /** The page's run readers: each reads a run's text. */
    companion object {
        fun convertRun(run: com.music.innertube.models.Run): String = run.text
        fun transformRun(run: com.music.innertube.models.Run): String = run.text
        fun readRun(run: com.music.innertube.models.Run): String = run.text
        fun selectRun(run: com.music.innertube.models.Run): String = run.text
    }
}

data class SearchSummary(val title: String, val items: List<YTItem>)
