/**
 * What MultiActionLambda2 kinds 0, 7, 25, 27 and its default branch start: a view model's task, the account's task after a
 * text dialog, a screen state's list items, a lifecycle watcher with its disposal, and a song list's menu rows.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.music.vivi.App
import com.music.vivi.db.entities.SongEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The view model's task (kind 1, MultiActionLambda2 kind 0): its holder's state handed to onDone. */
class ViewModelTaskLambda(val viewModel: StateHolderBinding, val context: Context, val onDone: (Any?) -> Any?, continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDone(viewModel.stateFlow.value)
    }
}

/** The account's task (kind 0, MultiActionLambda2 kind 7): the account's playlists come into the library (AccountPlaylistsSync, on IO). */
class AccountTaskLambda(val context: Context, continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { runCatching { AccountPlaylistsSync((context.applicationContext as App).database)(this) }.onFailure { it.printStackTrace() } }
    }
}

/** A screen's state (MultiActionLambda2 kind 25): loading, or ready with its value. */
sealed class ScreenState
object ScreenLoading : ScreenState()
class ScreenReady(@JvmField val value: Any?) : ScreenState()

object ToggleStates {
    @JvmStatic
    fun isOn(toggle: MutableState<*>) = toggle.value == true
}

/** A screen state's header (StateItemLambda kind 4): the ready value, and the toggle as a switch. */
@Composable
fun ScreenStateHeader(screenState: MutableState<ScreenState?>, toggle: MutableState<Boolean?>) =
    ListItem(headlineContent = { Text((screenState.value as? ScreenReady)?.value?.toString() ?: "") },
        trailingContent = { Switch(toggle.value == true, { toggle.value = it }) })

/** The action item (kind 23) while the screen is ready and the toggle is on: the action's state, a tap sets it. */
class ActionItemLambda(val actionState: MutableState<Any?>, val kind: Int) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = {
        ListItem(headlineContent = { Text(actionState.value?.toString() ?: "") }, modifier = Modifier.clickable { actionState.value = true })
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** The footer item (kind 29): the list's last item, a space below it. */
class FooterItemLambda(val screenState: MutableState<ScreenState?>, val context: Context, val kind: Int) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** Watches a lifecycle (MultiActionLambda2 kind 27): the first state tells whether it is resumed, the second holds its last event. */
class LifecycleWatcher(val context: Context, val effectScope: DisposableEffectScope, val firstState: MutableState<Any?>, val secondState: MutableState<Any?>) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        firstState.value = source.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        secondState.value = event
    }
}

/** The effect's end (kind 27): the watcher leaves the owner's lifecycle. */
class DisposeLambda(val owner: LifecycleOwner, val watcher: LifecycleEventObserver, val kind: Int) : DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(watcher)
}

/** A song row's content type (kind 4): the same for every song. */
class SongTypeLambda(val songs: List<Any?>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** A song's row of a menu (kind 2): its title; a tap opens its album's page, when it has one, closes the list and then the menu. */
class SongRowLambda(val songs: List<Any?>, val controller: androidx.navigation.NavController, val menuState: MutableState<Boolean>, val onDismiss: n83, val kind: Int) :
    (Any?, Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val song = songs[index] as SongEntity
        ListItem(headlineContent = { Text(song.title) }, modifier = Modifier.clickable {
            song.albumId?.let { controller.navigate("album/$it") }
            menuState.value = false
            onDismiss.invoke()
        })
    }

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }
}
