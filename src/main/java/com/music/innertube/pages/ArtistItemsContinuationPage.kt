/** The next items of an artist's items page and the token of the page after. */
package com.music.innertube.pages

import com.music.innertube.models.YTItem

data class ArtistItemsContinuationPage(val items: List<YTItem>, val continuation: String?)
