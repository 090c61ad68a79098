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
import kotlinx.coroutines.delay
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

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
 * Kind 3 (SuspendTask2 kind 7's handler of each interaction): a press that lasts the long-press time sets the shared flag,
 * gives a long-press haptic and runs the long click; a release before that runs the click.
 */
internal class PendingTask private constructor(private val kind: Int, private val slots: Array<Any?>) : suspend (Any?) -> Unit {
    constructor(
        jobRef: Ref.ObjectRef<*>,
        album: AlbumDetails?,
        database: MusicDatabase,
        viewModel: AlbumViewModel,
        page: AlbumPage,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, arrayOf(jobRef, album, database, viewModel, page))

    constructor(
        flag: Ref.BooleanRef,
        gestures: GestureTarget,
        feedback: PointerHandler,
        onClick: NoArgFunction,
        onLongClick: NoArgFunction,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, arrayOf(flag, gestures, feedback, onClick, onLongClick))

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> loadDescription()
            3 -> handleInteraction(value as Interaction)
            else -> error("kind $kind")
        }
    }

    private suspend fun loadDescription() {
        val jobRef = slots[0] as Ref.ObjectRef<*>
        val album = slots[1] as AlbumDetails?
        val database = slots[2] as MusicDatabase
        val viewModel = slots[3] as AlbumViewModel
        val page = slots[4] as AlbumPage
        val artist = album?.artists?.firstOrNull()?.name ?: page.album.artists?.firstOrNull()?.name ?: return
        val notes = (jobRef.element as Deferred<*>?)?.await() as String? ?: TitleLookup.notes(page.album.title, artist, "us") ?: return
        viewModel.description.value = notes
        database.dao.album(page.album.browseId).first()?.let { database.dao.update(it.copy(description = notes)) }
    }

    private suspend fun handleInteraction(interaction: Interaction) {
        val flag = slots[0] as Ref.BooleanRef
        when (interaction) {
            is PressInteraction.Press -> {
                flag.element = false
                delay((slots[1] as GestureTarget).longPressTimeoutMillis)
                flag.element = true
                (slots[2] as PointerHandler).performHapticFeedback(HapticFeedbackType.LongPress)
                (slots[4] as NoArgFunction).invoke()
            }
            is PressInteraction.Release -> if (!flag.element) (slots[3] as NoArgFunction).invoke()
        }
    }
}

/** SuspendTask2 kind 7's source of interactions (Compose's InteractionSource). */
typealias InteractionHolder = androidx.compose.foundation.interaction.InteractionSource

/** Kind 7's long-press time (Compose's ViewConfiguration). */
typealias GestureTarget = androidx.compose.ui.platform.ViewConfiguration

/** Kind 7's feedback of a long press (Compose's HapticFeedback). */
typealias PointerHandler = androidx.compose.ui.hapticfeedback.HapticFeedback
