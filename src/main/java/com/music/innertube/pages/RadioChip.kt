/** A mood chip of a song's radio ("Familiar", "Discover", ...): its title and the radio it plays. */
package com.music.innertube.pages

import com.music.innertube.models.WatchEndpoint

data class RadioChip(val title: String, val endpoint: WatchEndpoint)
