/** The player response's parts that the stream choice and the service read: its streaming data's formats and its audio config. */
package com.obdenix.innertubex.models.response

class PlayerResponse {
    class StreamingData {
        /** One stream of the song: its address, MIME type, bitrate (bits per second) and length in bytes when given. */
        data class Format(val url: String?, val mimeType: String, val bitrate: Int, val contentLength: Long? = null)
    }

    class PlayerConfig {
        /** The song's loudness as the player config gives it (dB against the reference level). */
        data class AudioConfig(val loudnessDb: Double?, val perceptualLoudnessDb: Double?)
    }
}
