/** The region (gl) and language (hl) that the music API answers for. */
package com.music.innertube.models

data class YouTubeLocale(val gl: String, val hl: String)
