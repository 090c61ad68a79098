/** The music API's charts page (browse "FEmusic_charts"): its shelves (top songs, ...), each with its title and items. */
package com.music.innertube.pages

import com.music.innertube.models.YTItem

data class ChartsPage(val sections: List<ChartSection>) {
    data class ChartSection(val title: String, val items: List<YTItem>)
}
