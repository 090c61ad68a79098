/*
 * Runs one of eight suspend jobs chosen by caseId, and each job casts the untyped flag, value,
 * payload and extra fields to the types it expects. The caller must pair caseId with values of
 * matching types, because a mismatch fails with ClassCastException only when the job runs. The
 * jobs cover auto playlist sync, playlist creation, progress and fade animations, list scrolling,
 * lyrics caching, database checkpointing and press cleanup. Only the lyrics and database jobs read
 * the invoke argument.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.execSQL
import com.music.innertube.YouTube
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.playback.MusicService
import java.time.LocalDateTime
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class BackgroundTask(
    private val caseId: Int,
    private val flag: Boolean,
    private val value: Any?,
    private val payload: Any?,
    private val extra: Any?
) : suspend (Any?) -> Unit {

    /**
     * Any caseId outside 0..6 falls through to the press state update, so an unknown id does not
     * fail here and instead runs that job.
     */
    override suspend fun invoke(receiver: Any?): Unit = when (caseId) {
        0 -> runAutoPlaylistLaunch()
        1 -> runCreatePlaylist()
        2 -> runProgressAnimation()
        3 -> runTimedCheck()
        4 -> runLyricsFetch(receiver)
        5 -> runDatabaseMaintenance(receiver)
        6 -> runAnimatedCallback()
        else -> runStateUpdate()
    }

    private suspend fun runAutoPlaylistLaunch() {
        val ytmSync = flag
        // The cast runs before the ytmSync check, so payload must be an AutoPlaylistType even when
        // no sync happens.
        val playlistType = payload as AutoPlaylistType

        println(
            "[UPLOAD_DEBUG] AutoPlaylistScreen LaunchedEffect: " +
                "playlistId=$value, playlistType=${playlistType}, ytmSync=$ytmSync"
        )

        if (ytmSync) {
            // The sync task runs on the IO dispatcher, and this coroutine suspends until it
            // finishes.
            withContext(
                Dispatchers.IO,
                AutoPlaylistSyncTask(playlistType, extra as AutoPlaylistViewModel, 1)
            )
        } else {
            println("[UPLOAD_DEBUG] AutoPlaylistScreen: ytmSync is false, not syncing")
        }
    }

    private suspend fun runCreatePlaylist() {
        val syncResult: String?
        val syncedFlag = extra as MutableState<Boolean>
        // The playlist is created remotely only when isChecked passes and flag is true, and that
        // call's result becomes the entity's browseId.
        syncResult = if (isChecked(syncedFlag) && flag) {
            YouTube.createPlaylist(value as String)
        } else {
            // Syncing was requested without being signed in
            if (syncedFlag.value) {
                Logger.getLogger("CreatePlaylistDialog")
                    .warning("Not signed in")
                // Returning here also skips the local insert, so no playlist is saved when sync
                // was wanted but the first condition failed.
                return
            } else {
                // With sync off, the playlist is stored only locally with a null browseId.
                null
            }
        }
        val playlistEntity = PlaylistEntity(
            name = value as String,
            browseId = syncResult,
            isEditable = true,
            createdAt = LocalDateTime.now()
        )
        (payload as MusicDatabase).query(PlaylistDatabaseTask(playlistEntity, 0))
        withContext(Dispatchers.Main, PlaylistUiTask(playlistEntity, 6))
    }

    private suspend fun runProgressAnimation() {
        val animationState = value as ProgressAnimationState
        try {
            if (flag) {
                // When flag is set, progress restarts from 0 before animating to 1; otherwise it
                // continues from its current value.
                animationState.animatable.snapTo(0f)
            }
            animationState.animatable.animateTo(
                1f,
                payload as AnimationSpec<Float>,
                block = ProgressFrameTask(extra as ProgressCallback, animationState, 0)
            )
        } finally {
            // The finally block clears the animating state even when the animation is cancelled or
            // throws.
            animationState.setAnimating(false)
        }
    }

    private suspend fun runTimedCheck() {
        val position = value as IndexedPosition
        animateScrollToIndex(
            flag,
            payload as ScrollableListState,
            extra as MutableState<Any?>,
            position.currentIndex(),
            1500
        )
    }

    private suspend fun runLyricsFetch(receiver: Any?) {
        val service = extra as MusicService
        val (mediaMetadata, enabled) = receiver as Pair<MediaMetadata?, Boolean>

        // Nothing is fetched when the pair's Boolean is false or the metadata is null.
        if (!enabled || mediaMetadata == null) return
        // Lyrics already stored for this song
        if (service.database.dao.lyrics(mediaMetadata.id).first() != null) {
            return
        }
        val lyrics = service.lyricsHelper.getLyrics(mediaMetadata)
        // The fetched lyrics are stored through the service database together with the song's
        // metadata.
        service.database.query(LyricsDatabaseTask(mediaMetadata, lyrics, 1))
    }

    private suspend fun runDatabaseMaintenance(receiver: Any?) {
        val database = payload as RoomDatabase
        val connection = receiver as Transactor
        // The invalidation tracker is synced before the transaction only when the connection is
        // not already inside one.
        if (!connection.inTransaction()) {
            database.invalidationTracker.sync()
        }
        connection.withTransaction(
            Transactor.SQLiteTransactionType.IMMEDIATE,
            TablesTransactionTask(flag, extra as Array<String>)
        )
        // Checkpoint, VACUUM and refresh run only outside a transaction, so a call nested in an
        // outer transaction skips all three.
        if (connection.inTransaction()) return
        connection.execSQL("PRAGMA wal_checkpoint(FULL)")
        connection.execSQL("VACUUM")
        database.invalidationTracker.refreshAsync()
    }

    private suspend fun runAnimatedCallback() {
        val alpha = if (flag) 1f else 0f
        (value as Animatable<Float, AnimationVector1D>).animateTo(alpha, payload as AnimationSpec<Float>)
        val callback = extra as () -> Unit
        // The callback runs only after animateTo returns normally, so a cancelled fade never
        // reaches it.
        callback()
    }

    private suspend fun runStateUpdate() {
        val pressState = payload as MutableState<PressInteraction.Press?>
        // When no press is stored there is nothing to end, and the job returns without emitting.
        val stateValue = pressState.value
            ?: return

        // flag picks Release and its absence picks Cancel; both wrap the stored Press.
        val interaction = if (flag) PressInteraction.Release(stateValue) else PressInteraction.Cancel(stateValue)
        (extra as MutableInteractionSource?)?.emit(interaction)
        // The state is cleared even when extra is null and nothing was emitted, so a later run
        // cannot end the same press twice.
        pressState.value = null
    }
}
