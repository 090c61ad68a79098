/** What LambdaDispatcher's effect kinds (10 to 12) and its request batch (kind 15) take. */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.util.Consumer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.music.vivi.MainActivity
import kotlinx.coroutines.channels.SendChannel

typealias DisposeScope = DisposableEffectScope

/** MainActivity's navigation, which links open pages on. */
typealias HostController = PlaylistActions

/** The service's player (media3's ExoPlayerImpl, whose addListener puts the listener in its listeners). */
typealias ExoPlayerInternal = ExoPlayer

class PlayerListeners(private val player: Player) {
    fun add(listener: Player.Listener) = player.addListener(listener)
}

val ExoPlayerInternal.listeners get() = PlayerListeners(this)

fun PlayerHolder.player(): ExoPlayer = player as ExoPlayer

/** The end of a LambdaDispatcher effect: takes off what it registered (9: a player's listener, 11: an activity's intent listener; 5: nothing). */
class DisposeAction(private val kind: Int, private val owner: Any? = null, private val value: Any? = null) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            9 -> (owner as Player).removeListener(value as Player.Listener)
            11 -> (owner as MainActivity).removeOnNewIntentListener(value as Consumer<Intent>)
        }
    }
}

/** The dispose of an effect that registered value on owner (10: a settings listener, as SettingsSubscription). */
fun objectState4(owner: Any?, value: Any?, kind: Int): DisposableEffectResult =
    if (kind == 10) SettingsSubscription(owner as SharedPreferences, value as SharedPreferences.OnSharedPreferenceChangeListener, kind)
    else DisposeAction(kind, owner, value)

/** Opens the links that the running activity is called with (kind 0). */
class NewIntentHandler(private val activity: MainActivity, private val controller: HostController, private val kind: Int) : Consumer<Intent> {
    override fun accept(value: Intent) = activity.handleIntent(value, controller)
}

/** The player's sheet as songs come and go: dismissed with no song, its bar back with one (as SuspendActions variant 25). */
class PlayerStateListener(private val provider: FloatProvider) : Player.Listener {
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (mediaItem == null) {
            if (!provider.isShowing) provider.show()
        } else if (provider.isShowing) provider.hide()
    }
}

/** Requests gathered to be answered together, each with the channel its answer goes to (kind 15). */
class RequestBatch {
    val entries = mutableListOf<SearchActions2>()
}

typealias ResultChannel = SendChannel<Any?>

class SearchActions2(val request: Any?, val channel: ResultChannel)
