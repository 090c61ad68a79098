/** Apple Music artwork: a URL template with {w}x{h} and its largest size. */
package com.music.paxsenix.models

import kotlinx.serialization.Serializable

@Serializable
data class AppleMusicArtwork(val url: String, val width: Int? = null, val height: Int? = null)
