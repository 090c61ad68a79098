/** Text runs in an InnerTube reply. */
package com.obdenix.innertubex.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
class Runs(val runs: List<Run>? = null) {
    @Serializable
    class Run(val text: String)

    companion object {
        @JvmStatic fun childSerializer(): KSerializer<List<Run>> = ListSerializer(Run.serializer())
    }
}
