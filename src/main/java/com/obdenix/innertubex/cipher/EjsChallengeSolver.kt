/** The player-script challenge solver's JSON block (HttpConfigLambda 9). */
package com.obdenix.innertubex.cipher

import com.music.innertube.InnerTube
import kotlinx.serialization.json.JsonBuilder

object EjsChallengeSolver {
    /** No line gives the solver's JSON flags: it takes the music API client's (InnerTube.configureJson). */
    fun configureJson(builder: JsonBuilder) = InnerTube.configureJson(builder)
}
