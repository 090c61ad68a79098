/** Where the player configs come from (the source setting) and where the last fetched body, its time and ETag are kept. */
package com.obdenix.innertubex.cipher

internal interface PlayerConfigRepository {
    val enabled: Boolean
    val sourceUrl: String
    val defaultSourceUrl: String
    var cachedJson: String
    var cachedSourceUrl: String?
    var cachedAtMs: Long
    var cachedEtag: String?
}
