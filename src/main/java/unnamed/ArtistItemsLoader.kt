/*
 * Loads one page of an artist's items for the holder. It requests the page from
 * YouTube.artistItems with the holder's browseId and params, sets the header title, removes
 * duplicate items and filters by the hide-explicit and hide-video-songs preferences, then
 * completes the holder's source. On failure only the stack trace is printed and the source is not
 * completed.
 */
package unnamed

import com.music.innertube.YouTube
import com.music.innertube.models.BrowseEndpoint
import com.music.innertube.models.filterExplicit
import com.music.innertube.models.filterVideoSongs

class ArtistItemsLoader(
    val holder: ArtistItemsHolder,
) {
    suspend fun load() {
        val context = holder.context
        YouTube.artistItems(
            endpoint = BrowseEndpoint(
                browseId = holder.browseId,
                params = holder.params,
            )
        ).onSuccess { page ->
            val hideExplicit = getCachedDataSource(context).getPreference(HIDE_EXPLICIT, false)
            val hideVideoSongs = getCachedDataSource(context).getPreference(HIDE_VIDEO_SONGS, false)
            holder.header.setTitle(page.title)
            // distinctBy keeps the first item for each id, so ids [a, b, a] become [a, b] before
            // the preference filters run.
            val filtered = page.items
                .distinctBy { it.id }
                .filterExplicit(hideExplicit)
                .filterVideoSongs(hideVideoSongs)
            val continuation = page.continuation
            holder.source.complete(
                null,
                ItemsPage(filtered, continuation),
            )
        }.onFailure { it.printStackTrace() }
    }
}
