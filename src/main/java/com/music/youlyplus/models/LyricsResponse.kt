/** YouLyPlus's lyrics of a song: timed lines, each with its optional syllables. */
package com.music.youlyplus.models

import kotlinx.serialization.Serializable

@Serializable
data class LyricsResponse(val lyrics: List<LyricsItem> = emptyList())

@Serializable
data class LyricsItem(val text: String, val startTime: Long? = null, val syllables: List<Syllable>? = null)

@Serializable
data class Syllable(val text: String, val startTime: Long? = null, val isBackground: Boolean? = null)
