/** The lyrics service's track-search reply body: the found tracks. */
package com.music.musixmatch.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SearchTrackResponseBody(@SerialName("track_list") val trackList: List<Track> = emptyList()) {
    @Serializable
    class Track
}
