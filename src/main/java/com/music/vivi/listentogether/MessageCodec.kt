/** The JSON settings of the Listen Together messages: unknown keys are skipped and null fields left out. */
package com.music.vivi.listentogether

import kotlinx.serialization.json.JsonBuilder

object MessageCodec {
    fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
    }
}
