/** A stored song's commands by id: its menu's Play next sends the song's id (DispatchLambda 25), and the player puts the song, as the library holds it, after the playing one. */
package unnamed

import com.music.vivi.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class SongCommands(holder: PlayerHolder, scope: CoroutineScope) {
    val events = MutableSharedFlow<String>(extraBufferCapacity = 16)

    init {
        scope.launch {
            events.collect { id ->
                val song = (App.context as App).database.dao.song(id).firstOrNull() ?: return@collect
                holder.player.addMediaItem(holder.player.currentMediaItemIndex + 1, MediaItemMapper.toMediaItem(song))
            }
        }
    }
}
