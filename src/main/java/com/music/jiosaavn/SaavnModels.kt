/** The second music catalogue's replies: raw artist maps and search results, its artists and songs. */
package com.music.jiosaavn

import kotlinx.serialization.Serializable

@Serializable
class RawArtistMap(val primary: List<RawArtist> = emptyList()) {
    @Serializable
    class RawArtist
}

@Serializable
class RawSearchResponse(val results: List<RawSearchResult> = emptyList()) {
    @Serializable
    class RawSearchResult
}

@Serializable
class SaavnArtists(val primary: List<SaavnArtist> = emptyList()) {
    @Serializable
    class SaavnArtist
}

@Serializable
class SaavnSong(val entries: List<Entry> = emptyList(), val details: List<Detail> = emptyList()) {
    @Serializable
    class Entry

    @Serializable
    class Detail
}
