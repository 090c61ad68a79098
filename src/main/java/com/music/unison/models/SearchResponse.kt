/** Unison's search reply: the lyrics entries found for a song, best first. */
package com.music.unison.models

data class SearchResponse(val results: List<LyricsData>) {
    companion object
}
