/*
 * Imports the chosen playlists one at a time and reports progress through the view model's uiState
 * flow. For the liked-songs id, or an id found among the loaded playlists, tracks are fetched on
 * the IO dispatcher. Each track then goes to its own TrackImportBlock coroutine, and all of them
 * share one semaphore and one counter. The non-null results are handed to a launcher job.
 */
package unnamed

import com.vivi.music.desktop.R
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.importPlaylists(viewModel: ImportViewModel, playlistIds: List<String>) {
    val stateFlow = viewModel.uiState

    // Clears progress from an earlier run; compareAndSet is retried until no concurrent writer
    // changed the value in between.
    do { val prev = stateFlow.value } while (!stateFlow.compareAndSet(prev, null))
    try {
        for (playlistId in playlistIds) {
            val imported = when {
                playlistId == "liked_songs" -> {
                    val tracks = withContext(Dispatchers.IO, SongHolderFetch(viewModel, null))
                    val title = viewModel.resources.getString(R.string.spotify_liked_songs)
                    ImportedPlaylist(title, "SPOTIFY_LIKED_SONGS", null, tracks)
                }

                else -> {
                    // Ids missing from the loaded playlists give null and are skipped without any
                    // state update.
                    val spotifyPlaylist = viewModel.playlistsState.value.playlists
                        .firstOrNull { it.id == playlistId }

                    if (spotifyPlaylist != null) {
                        val tracks = withContext(
                            Dispatchers.IO,
                            PlaylistSyncCoroutine(viewModel, spotifyPlaylist.id, null)
                        )
                        ImportedPlaylist(
                            spotifyPlaylist.name,
                            "SPOTIFY_PLAYLIST_${spotifyPlaylist.id}",
                            PlaylistIdResolver.resolve(spotifyPlaylist),
                            tracks
                        )
                    } else null
                }
            }

            if (imported == null) continue

            // An empty playlist is still created through the launcher, and progress jumps straight
            // to 1.0 with 0 of 0 tracks.
            if (imported.tracks.isEmpty()) {
                viewModel.launcher.execute(
                    AddPlaylistToPlaylist(imported, null, 11)
                )
                while (true) { val prev = stateFlow.value; if (stateFlow.compareAndSet(prev, ImportUiState(imported.title, 0, 0, 1.0f, false))) break }
                continue
            }

            val totalTracks = imported.tracks.size

            // Progress starts at 0 of totalTracks, for example 0 of 25 at fraction 0f.
            while (true) { val prev = stateFlow.value; if (stateFlow.compareAndSet(prev, ImportUiState(imported.title, 0, totalTracks, 0f, false))) break }

            val completedCount = AtomicInteger(0)
            // At most four tracks are imported at the same time
            val semaphore = Semaphore(4)
            // One child coroutine is started per track in this scope, all at once, each given the
            // shared semaphore, counter and total.
            val deferredList = imported.tracks.map { song -> async(block = TrackImportBlock(semaphore, song, completedCount, viewModel, imported, totalTracks, null)) }
            // If any child throws, awaitAll rethrows into the catch below; otherwise null results
            // are dropped before the launcher job.
            val results = deferredList.awaitAll().filterNotNull()

            viewModel.launcher.execute(
                UpdateCheckSuspendLambda(
                    imported,
                    results,
                    null,
                    12
                )
            )
        }
        // Completion sets isLoading true and keeps the last title and counts. If nothing was
        // processed, a blank state at 1.0 is published instead.
        while (true) { val prev = stateFlow.value; val next = if (prev == null) ImportUiState("", 0, 0, 1.0f, true) else prev.copy(isLoading = true); if (stateFlow.compareAndSet(prev, next)) break }
    } catch (expected_error: Exception) {
        // Cancellation is not reported as an error.
        if (expected_error !is CancellationException) {
            expected_error.printStackTrace()
            val errMsg = expected_error.message ?: "Failed to import playlists"
            while (true) { val prev = viewModel.playlistsState.value; if (viewModel.playlistsState.compareAndSet(prev, prev.copy(
                    error = errMsg
                ))) break }
        }
    } finally {
        // Clear the progress state unless the completion update above has been published
        if (stateFlow.value?.isLoading != true) {
            // A failure or cancellation leaves isLoading false, so uiState ends up null.
            do { val currentState = stateFlow.value } while (!stateFlow.compareAndSet(currentState, null))
        }
    }
}
