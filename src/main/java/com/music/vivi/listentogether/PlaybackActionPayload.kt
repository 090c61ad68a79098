/** A playback action sent to a Listen Together room. */
package com.music.vivi.listentogether

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

@Serializable
data class PlaybackActionPayload(val action: String) {
    companion object {
        /** The serializer of the action field. */
        @JvmStatic fun childSerializer(): KSerializer<String> = String.serializer()
    }
}
