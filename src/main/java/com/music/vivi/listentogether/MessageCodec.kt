/** The JSON settings of the Listen Together messages: unknown keys are skipped and null fields left out. */
package com.music.vivi.listentogether

import kotlinx.serialization.json.JsonBuilder

object MessageCodec {
    fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
    }
}

/** The Listen Together servers' JSON settings (ListenTogetherMapper case 11): the messages' (MessageCodec). */
object ListenTogetherServers {
    fun configureJson(builder: JsonBuilder) = MessageCodec.configureJson(builder)
}

/** A Listen Together log entry (ListenTogetherMapper case 12 writes it as a line): the four fields of PlaybackLogEntry. */
typealias LogEntry = unnamed.PlaybackLogEntry
