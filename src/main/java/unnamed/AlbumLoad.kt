/** What the album page's load (SuspendTask2 kind 0) hands its steps to: the stored album, the page's saving, the description's lookup. */
package unnamed

import com.music.innertube.pages.AlbumPage
import com.music.paxsenix.AppleMusic
import com.music.vivi.db.entities.AlbumEntity
import com.music.vivi.db.entities.ArtistEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.first

/** An album of the database with its artists (MusicDatabase.album). */
data class AlbumDetails(val album: AlbumEntity, val artists: List<ArtistEntity>)

/** An album's description looked up by its title and artist in a storefront's catalogue (Apple Music's editorial notes). */
object TitleLookup {
    suspend fun notes(title: String, artist: String, storefront: String): String? = AppleMusic.albumNotes(title, artist, storefront).getOrNull()

    /** [notes] as SuspendTask kind 4 calls it, with its own continuation: the notes, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun lookup(title: String, artist: String, storefront: String, completion: Continuation<*>): Any? =
        suspend { notes(title, artist, storefront) }.startCoroutineUninterceptedOrReturn(completion as Continuation<String?>)
}

/** Kind 1: the catalogue's album page saved into the database over the stored album and its artists (MultiActionLambda2 kind 9). */
class AlbumPageUpdate(private val album: AlbumDetails?, private val page: AlbumPage, private val kind: Int) : (MusicDatabase) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(database: MusicDatabase) {
        check(kind == 1) { "kind $kind" }
        (MultiActionLambda2(AlbumRepository(AlbumQueries(database)), album?.album, page, album?.artists, 9) as MusicDatabase.() -> Unit)(database)
    }
}

/** Kind 8: an album that the catalogue no longer has is taken out of the database. */
class EntityUpdate(private val kind: Int, private val entity: Any?) : (MusicDatabase) -> Unit {
    override fun invoke(database: MusicDatabase) {
        check(kind == 8) { "kind $kind" }
        database.dao.delete(entity as AlbumEntity)
    }
}

/**
 * Kind 0: the album has no description from the database or the page. The lookup started from the stored album (jobRef's
 * job) is awaited, or one is made from the page's title and first artist; the description found is shown and stored.
 */
internal class PendingTask(
    private val jobRef: Ref.ObjectRef<*>,
    private val album: AlbumDetails?,
    private val database: MusicDatabase,
    private val viewModel: AlbumViewModel,
    private val page: AlbumPage,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 0) { "kind $kind" }
        val artist = album?.artists?.firstOrNull()?.name ?: page.album.artists?.firstOrNull()?.name ?: return
        val notes = (jobRef.element as Deferred<*>?)?.await() as String? ?: TitleLookup.notes(page.album.title, artist, "us") ?: return
        viewModel.description.value = notes
        database.dao.album(page.album.browseId).first()?.let { database.dao.update(it.copy(description = notes)) }
    }
}
