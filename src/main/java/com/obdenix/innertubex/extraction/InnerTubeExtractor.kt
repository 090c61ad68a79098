/** The player request's stream choice: which formats may play (audio ones), and how they rank (by bitrate). */
package com.obdenix.innertubex.extraction

import com.obdenix.innertubex.models.response.PlayerResponse

object InnerTubeExtractor {
    fun formatFilter(format: PlayerResponse.StreamingData.Format): Boolean = format.mimeType.startsWith("audio/")

    fun formatRank(format: PlayerResponse.StreamingData.Format): Int = format.bitrate
}
