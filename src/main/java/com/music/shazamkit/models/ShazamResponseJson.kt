/** The song-recognition service's reply: the matched track, its hubs (with options and providers) and sections. */
package com.music.shazamkit.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
class ShazamResponseJson {
    @Serializable
    class Track {
        @Serializable
        class Hub {
            @Serializable
            class Option

            @Serializable
            class Provider

            companion object {
                @JvmStatic fun stringSerializer(): KSerializer<String> = String.serializer()
                @JvmStatic fun listSerializer(): KSerializer<List<Hub>> = ListSerializer(serializer())
            }
        }

        @Serializable
        class Section {
            companion object {
                @JvmStatic fun stringSerializer(): KSerializer<String> = String.serializer()
                @JvmStatic fun listSerializer(): KSerializer<List<Section>> = ListSerializer(serializer())
            }
        }

        companion object {
            @JvmStatic fun stringSerializer(): KSerializer<String> = String.serializer()
        }
    }
}
