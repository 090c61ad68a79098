/** The serializers and holders ModelServiceFactory's cases name. */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.music.jiosaavn.RawArtistMap
import com.music.jiosaavn.RawSearchResponse
import com.music.jiosaavn.SaavnArtists
import com.music.jiosaavn.SaavnSong
import com.music.musixmatch.models.RichSyncEntry
import com.music.shazamkit.models.RecognitionStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** A list serializer of the given element serializer. */
class CollectionSerializer<E>(element: KSerializer<E>, kind: Int) : KSerializer<List<E>> by ListSerializer(element)

object RawArtistSerializer : KSerializer<RawArtistMap.RawArtist> by RawArtistMap.RawArtist.serializer()
object RawSearchResultSerializer : KSerializer<RawSearchResponse.RawSearchResult> by RawSearchResponse.RawSearchResult.serializer()
object SaavnArtistSerializer : KSerializer<SaavnArtists.SaavnArtist> by SaavnArtists.SaavnArtist.serializer()
object SaavnSongEntrySerializer : KSerializer<SaavnSong.Entry> by SaavnSong.Entry.serializer()
object SaavnSongDetailSerializer : KSerializer<SaavnSong.Detail> by SaavnSong.Detail.serializer()
object RichSyncPartSerializer : KSerializer<RichSyncEntry.Part> by RichSyncEntry.Part.serializer()

/** The recognition status every screen reads. */
object RecognitionStatusHolder {
    @JvmField val status = MutableStateFlow<RecognitionStatus>(RecognitionStatus.Ready)
}

object SecondStaticLocalHolder {
    @JvmField val LOCAL: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { ModelServiceFactory(23).invoke() }
}

/** A store over the given map. */
class MapBackedStore(@JvmField val map: MutableMap<Any?, Any?>)

/** An index held as state, starting at the given one. */
class IndexedState(@JvmField var index: Int)

object UnitValue {
    @JvmField val INSTANCE = Unit
}

/** A service entry of the loaded pools. */
interface ServiceEntry

/** The type the loaded fetchers serve. */
class TargetService

/** A fetcher factory built lazily, with the type it serves. */
class SortState(@JvmField val factory: Lazy<Any?>, @JvmField val type: kotlin.reflect.KClass<*>)

object Failures {
    @JvmStatic fun raise(): Nothing = throw IllegalStateException()

    /** A `when` over a sealed type that met none of its branches. */
    @JvmStatic fun noBranch(): Unit = throw NoWhenBranchMatchedException()
}

/**
 * Orders service entries; with no order of their own, all compare equal. Kinds 0 and 1 order the library mix's items
 * (SearchSortFilter) by when they came into the library (a playlist's creation, an artist's or album's bookmark) or when
 * they were last updated.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> compareValues(addedAt(a), addedAt(b))
        1 -> compareValues(updatedAt(a), updatedAt(b))
        else -> 0
    }

    private fun addedAt(item: Any?): java.time.LocalDateTime? = when (item) {
        is FileHolder -> item.playlist.createdAt
        is Album2 -> item.album.bookmarkedAt
        is Podcast -> item.album.bookmarkedAt
        else -> null
    }

    private fun updatedAt(item: Any?): java.time.LocalDateTime? = when (item) {
        is FileHolder -> item.playlist.lastUpdateTime
        is Album2 -> item.album.lastUpdateTime
        is Podcast -> item.album.lastUpdateTime
        else -> null
    }
}

/** A client configuration block: non-2xx replies are returned, not thrown. */
class ClientConfigBlock(private val kind: Int) : (io.ktor.client.HttpClientConfig<*>) -> Unit {
    override fun invoke(config: io.ktor.client.HttpClientConfig<*>) {
        config.expectSuccess = false
    }
}
