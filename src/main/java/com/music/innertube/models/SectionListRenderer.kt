/** InnerTube's section list, with its chip-cloud header, and the search-suggestions section. */
package com.music.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
class SectionListRenderer(val header: Header? = null) {
    @Serializable
    class Header(val chipCloudRenderer: ChipCloudRenderer? = null) {
        @Serializable
        class ChipCloudRenderer
    }

    companion object {
        @JvmStatic fun listSerializer(): KSerializer<List<SectionListRenderer>> = ListSerializer(serializer())
    }
}

@Serializable
class SearchSuggestionsSectionRenderer
