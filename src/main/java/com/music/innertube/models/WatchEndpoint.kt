/** The endpoints the music API's next request and related page start from: a song, a playlist (or radio), and a browse page. */
package com.music.innertube.models

import kotlinx.serialization.Serializable

@Serializable
data class WatchEndpoint(val videoId: String? = null, val playlistId: String? = null, val params: String? = null)

@Serializable
data class BrowseEndpoint(val browseId: String, val params: String? = null)
