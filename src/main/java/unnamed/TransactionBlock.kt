/** A block that SuspendTask runs in one database transaction; kind 3: the library's row of an artist takes the name and picture of the artist's page. */
package unnamed

import com.music.innertube.pages.ArtistPage
import java.time.LocalDateTime

class TransactionBlock(private val first: Any?, private val second: Any?, private val kind: Int) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        when (kind) {
            3 -> {
                val page = second as ArtistPage
                // Only a row the library holds is updated; an artist it does not hold is not added.
                val artist = database.dao.getArtistById(first as String) ?: return
                database.dao.update(artist.copy(name = page.artist.title, thumbnailUrl = page.artist.thumbnail, lastUpdateTime = LocalDateTime.now()))
            }
            else -> error("kind $kind of TransactionBlock has no body")
        }
    }
}
