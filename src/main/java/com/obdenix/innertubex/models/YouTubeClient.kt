/** An InnerTube client identity: its name, numeric id, version and user agent, sent with each request. */
package com.obdenix.innertubex.models

data class YouTubeClient(
    val clientName: String,
    val clientId: String,
    val clientVersion: String,
    val userAgent: String,
) {
    companion object {
        const val ORIGIN = "https://www.youtube.com"

        @JvmField
        val WEB = YouTubeClient("WEB", "1", "2.20250312.04.00", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0")

        /** The music client (YouTube Music's web app), as the music API client's requests name it. */
        @JvmField
        val WEB_REMIX = YouTubeClient("WEB_REMIX", "67", "1.20250310.01.00", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0")

        @JvmField
        val TVHTML5 = YouTubeClient("TVHTML5", "7", "7.20250312.16.00", "Mozilla/5.0 (ChromiumStylePlatform) Cobalt/Version")
    }
}
