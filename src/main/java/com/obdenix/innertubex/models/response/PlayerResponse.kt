/** The player response's parts that the stream choice reads: its streaming data's formats. */
package com.obdenix.innertubex.models.response

class PlayerResponse {
    class StreamingData {
        /** One stream of the song: its address, MIME type and bitrate (bits per second). */
        data class Format(val url: String?, val mimeType: String, val bitrate: Int)
    }
}
