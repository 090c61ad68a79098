/** One line of the lyrics service's word-synced lyrics: its parts. */
package com.music.musixmatch.models

import kotlinx.serialization.Serializable

@Serializable
class RichSyncEntry(val parts: List<Part> = emptyList()) {
    @Serializable
    class Part
}
