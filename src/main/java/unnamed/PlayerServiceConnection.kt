/** Binds the activity to MusicService and keeps one PlayerHolder (the UI's player connection) following the service's player across rebinds. */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.exoplayer.ExoPlayer
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlayerServiceConnection(private val context: Context, private val scope: CoroutineScope) : ServiceConnection {
    /** The connection the screens read; null until the service first connects. */
    var playerHolder by mutableStateOf<PlayerHolder?>(null)
        private set

    private val servicePlayer = MutableStateFlow<ExoPlayer?>(null)
    private val serviceConnected = MutableStateFlow(false)

    /** Whether the service is connected, as the home content reads it. */
    @JvmField val stateFlow = serviceConnected.map { SettingsState(it) }.stateIn(scope, SharingStarted.Eagerly, SettingsState(false))

    fun bind() = context.bindService(Intent(context, MusicService::class.java), this, Context.BIND_AUTO_CREATE)

    fun unbind() {
        context.unbindService(this)
        serviceConnected.value = false
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val service = (binder as? MusicServiceBinder)?.service ?: return
        if (playerHolder == null) {
            val holder = PlayerHolder(service.player)
            scope.launch { serviceConnected.collect(PlayerStateCollector(holder, 0)) }
            scope.launch { servicePlayer.collect(PlayerStateCollector(holder, 1)) }
            playerHolder = holder
        }
        playerHolder!!.service = service
        servicePlayer.value = service.player
        serviceConnected.value = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        serviceConnected.value = false
    }
}
