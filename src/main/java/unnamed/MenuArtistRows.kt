/**
 * What a menu's list of artists (MultiActionLambda2 kinds 22: a stored song's, 1: a stored album's, 28: an ArtistListState's;
 * shown when the menu's Go to artist finds several) calls: the key of each row and the rows.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.music.vivi.db.entities.ArtistEntity

/** The artists a menu lists (MultiActionLambda2 kind 28: a catalogue song's artists that have a page). */
class ArtistListState(@JvmField val artists: List<ArtistEntity>)

/** An artist row's key (kind 8): the artist's id. */
class KeyFunction(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as ArtistEntity).id
}

/** A lazy list's key lambda: the key function's key of the item at the index (kind 11: an artist's id). */
class KeyedListLambda(val key: (Any?) -> Any?, val items: List<Any?>, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])!!
}

/**
 * An artist's row of the menu (kind 0: an album's artists, 1: a song's, 2: an ArtistListState's): its name; a tap opens the artist's page, closes the list
 * (the menu's state) and then the menu.
 */
class ArtistRowLambda(val artists: List<Any?>, val controller: NavController, val menuState: MutableState<Boolean>, val onDismiss: n83, val kind: Int) :
    (Any?, Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val artist = artists[index] as ArtistEntity
        ListItem(headlineContent = { Text(artist.name) }, modifier = Modifier.clickable {
            controller.navigate("artist/${artist.id}")
            menuState.value = false
            onDismiss.invoke()
        })
    }

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }
}
