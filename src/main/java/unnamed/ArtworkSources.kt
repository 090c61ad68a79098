/** ArtworkLookup's sources of canvas artwork: the choice, the canvas library, the Deezer search and the check that artwork fits the song. */
package unnamed

import com.music.vivi.canvas.CanvasArtwork
import com.music.vivi.network.BaseAddress
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Which source the artwork lookup asks; AUTO asks each in turn. */
enum class ArtworkSource { LIBRARY_ONLY, LASTFM_ONLY, DEEZER_ONLY, AUTO }

/** Whether artwork (id the title, name the artist) is the song's: each normalized title and artist contains the other. */
object ArtworkMatcher {
    private fun close(a: String, b: String): Boolean {
        val x = TextNormalizer.normalize(a)
        val y = TextNormalizer.normalize(b)
        return x.isNotEmpty() && y.isNotEmpty() && (x.contains(y) || y.contains(x))
    }

    fun matches(artwork: CanvasArtwork, title: String, artist: String, album: String): Boolean =
        close(artwork.id, title) && close(artwork.name, artist)
}

/** The canvas library: the canvas feed's entry for the song by title and artist, whatever its album. */
object CanvasLookup {
    suspend fun find(title: String, artist: String, album: String?, lookupKey: String): CanvasArtwork? =
        CanvasRepository.fetchManifest()?.items
            ?.map { CanvasArtwork(id = it.title, name = it.artist, static = it.artworkUrl, album = it.album) }
            ?.firstOrNull { ArtworkMatcher.matches(it, title, artist, album ?: "") }
}

/** The checked canvas artwork of each song and source ("mediaId:source"), kept for the process (SuspendTask2 kind 22). */
object CanvasCache {
    private val artworks = java.util.concurrent.ConcurrentHashMap<String, CanvasArtwork>()

    fun get(key: String): CanvasArtwork? = artworks[key]

    fun put(key: String, artwork: CanvasArtwork) {
        artworks[key] = artwork
    }
}

/** Deezer's track search: the first hit's album cover; null when none is found or the search fails. */
object CanvasSearch {
    private val client by lazy { BaseAddress.ktorClient { expectSuccess = true } }

    suspend fun search(title: String, artist: String, album: String?): CanvasArtwork? = runCatching {
        val query = "track:\"$title\" artist:\"$artist\"" + (album?.let { " album:\"$it\"" } ?: "")
        val text = client.get("https://api.deezer.com/search") { parameter("q", query) }.bodyAsText()
        Json.parseToJsonElement(text).jsonObject["data"]!!.jsonArray.firstOrNull()?.jsonObject?.let { hit ->
            CanvasArtwork(
                id = hit["title"]!!.jsonPrimitive.content,
                name = hit["artist"]!!.jsonObject["name"]!!.jsonPrimitive.content,
                static = hit["album"]!!.jsonObject["cover_xl"]!!.jsonPrimitive.content,
                album = hit["album"]!!.jsonObject["title"]?.jsonPrimitive?.content,
            )
        }
    }.getOrNull()
}
