/** InnerTube's search reply: its continuation of a music shelf, with contents and continuations. */
package com.music.innertube.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

@Serializable
class SearchResponse(val continuationContents: ContinuationContents? = null) {
    @Serializable
    class ContinuationContents(val musicShelfContinuation: MusicShelfContinuation? = null) {
        @Serializable
        class MusicShelfContinuation(val contents: List<JsonElement> = emptyList(), val continuations: List<JsonElement>? = null) {
            companion object {
                @JvmStatic fun childSerializer(): KSerializer<List<JsonElement>> = ListSerializer(JsonElement.serializer())
                @JvmStatic fun secondChildSerializer(): KSerializer<List<JsonElement>> = ListSerializer(JsonElement.serializer())
            }
        }
    }
}
