/*
 * Looks up artwork for a song by reading a remote manifest and taking the first entry whose title,
 * artist and album all match. fetchManifest returns the stored manifest while it has not expired,
 * and otherwise downloads a new one and stores it with a new expiry time. findArtwork calls
 * fetchManifest on every lookup, so lookups made within the cache window share one download.
 */
package unnamed

import com.music.vivi.canvas.CanvasArtwork
import com.music.vivi.vivimusiccanvas.ViviMusicCanvasManifest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlin.coroutines.cancellation.CancellationException

object CanvasRepository {
    private val clientLazy = lazy(ClientInitializer(13))
    /**
     * Lazy, so the client is built on first access, which is the first manifest download, not when
     * the object loads.
     */
    private val clientCache = lazy(ClientInitializer(16))

    // Cache manifest for 1 menit
    private var cachedManifest: CachedManifest? = null
    private val CACHE_TTL_MS = 60_000L // 1 menit

    suspend fun fetchManifest(): ViviMusicCanvasManifest? {
        // Cek cache dulu
        cachedManifest?.let {
            // Strict comparison: a manifest fetched at 1000 ms expires at 61000 ms, is served up
            // to 60999 ms, and is fetched again from 61000 ms on.
            if (it.expiresAt > System.currentTimeMillis()) {
                return it.manifest
            }
        }

        return try {
            val res = (clientCache.value as HttpClient).get("https://artwork-feed.example/manifest.json")
            val result = res.body<ViviMusicCanvasManifest>()

            cachedManifest = CachedManifest(result, System.currentTimeMillis() + CACHE_TTL_MS)

            result
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // On any download or parse failure the expired entry stays stored but is not served,
            // and callers get null.
            null
        }
    }

    suspend fun findArtwork(
        title: String,
        artist: String,
        album: String,
    ): CanvasArtwork? {
        // Blank title or artist returns null before any network call.
        if (title.isBlank() || artist.isBlank()) return null

        val manifest = fetchManifest() ?: return null
        // Title and artist match when either normalized value contains the other; album must match exactly
        val item = manifest.items.firstOrNull { item ->
            val titleMatch =
                TextNormalizer.normalize(title).contains(TextNormalizer.normalize(item.title), false) ||
                        TextNormalizer.normalize(item.title).contains(TextNormalizer.normalize(title), false)
            // ignoreCase is false, so any case differences that remain after normalization prevent
            // a match.
            val artistMatch =
                TextNormalizer.normalize(artist).contains(TextNormalizer.normalize(item.artist), false) ||
                        TextNormalizer.normalize(item.artist).contains(TextNormalizer.normalize(artist), false)
            val albumMatch =
                TextNormalizer.normalize(album) == TextNormalizer.normalize(item.album)

            titleMatch && artistMatch && albumMatch
        } ?: return null

        // The item's title becomes id and its artist becomes name; a blank album is passed on as
        // null.
        return CanvasArtwork(
            id = item.title,
            name = item.artist,
            album = item.album.takeIf { it.isNotBlank() },
            static = item.artworkUrl,
        )
    }
}
