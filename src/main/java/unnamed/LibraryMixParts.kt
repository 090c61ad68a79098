/** What the library mix (SearchSortFilter) mixes and sorts: the library's artists beside its playlists and albums, ordered by name. */
package unnamed

import com.music.vivi.db.entities.ArtistEntity
import java.text.Collator

/** A bookmarked artist of the library, as the library mix holds it. */
data class Album2(@JvmField val album: ArtistEntity)

/** Orders the library mix's items by their names (a playlist's or artist's name, an album's title) through the collator. */
class CollatorComparator(private val collator: Collator, val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = collator.compare(name(a), name(b))

    private fun name(item: Any?): String = when (item) {
        is FileHolder -> item.playlist.name
        is Album2 -> item.album.name
        is Podcast -> item.album.title
        else -> ""
    }
}

object Branches {
    /** A `when` over an enum that met none of its entries. */
    @JvmStatic
    fun noMatch(): Unit = throw NoWhenBranchMatchedException()
}
