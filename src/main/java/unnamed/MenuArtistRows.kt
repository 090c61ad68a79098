/**
 * What a menu's list of a song's artists (MultiActionLambda2 kind 22, shown when the song's Go to artist finds several)
 * calls: the key of each row and the rows.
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

/** A lazy list's key lambda: the key function's key of the item at the index (kind 11: an artist's id). */
class KeyedListLambda(val key: (Any?) -> Any?, val items: List<Any?>, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])!!
}

/**
 * An artist's row of the menu (kind 1: a song's artists): its name; a tap opens the artist's page, closes the list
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
