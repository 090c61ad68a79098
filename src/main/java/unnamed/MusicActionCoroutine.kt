/*
 * Runs one of many small suspend actions, chosen by caseIndex, against two untyped slots, receiver
 * and captured, which each branch casts to the types it needs. A caller builds an instance through
 * one of the constructors and invokes it with an argument. invoke goes through create, which
 * builds a fresh instance with the same caseIndex, label and captured value and, for a few cases,
 * puts the argument in the receiver slot; it then runs invokeSuspend. The branches cover snackbar
 * timing, animations, delays, database writes, remote playlist edits, session restore and
 * preference caching. If a slot holds the wrong type, the branch throws ClassCastException at its
 * cast.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.platform.AccessibilityManager
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.music.innertube.YouTube
import com.music.innertube.models.AlbumItem
import com.music.innertube.models.SongItem
import com.music.vivi.App
import com.music.vivi.db.entities.PlaylistEntity
import com.music.vivi.db.entities.PlaylistSongMap
import com.music.vivi.sync.SyncClient
import com.music.vivi.sync.SyncEnvelope
import com.music.vivi.viewmodels.SpotifySession
import com.vivi.music.desktop.R
import java.time.LocalDateTime
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.musicaction.AlbumCollector
import unnamed.musicaction.AwaitTarget
import unnamed.musicaction.ContentLoadBlock
import unnamed.musicaction.ContentLoader
import unnamed.musicaction.ContextCallback
import unnamed.musicaction.ContextUtils
import unnamed.musicaction.StateCallback
import unnamed.musicaction.EventForwarder
import unnamed.musicaction.EventSink
import unnamed.musicaction.EventSource
import unnamed.musicaction.FollowUpAction
import unnamed.musicaction.GlobalReference
import unnamed.musicaction.IoJobBlock
import unnamed.musicaction.IoJobSource
import unnamed.musicaction.IoWorkBlock
import unnamed.musicaction.IoWorkSource
import unnamed.musicaction.ResultFetcher
import unnamed.musicaction.SetLoader
import unnamed.musicaction.StateCollector
import unnamed.musicaction.StateListener
import unnamed.musicaction.StateOwner
import unnamed.musicaction.WriteRequest

/**
 * caseIndex picks the branch, and label is read only by cases 12 and 13, which launch their IO
 * work just when it is 0. receiver and captured carry the branch's inputs and are typed Any? so
 * one class can serve every case.
 */
class MusicActionCoroutine(
    val caseIndex: kotlin.Int,
    var label: kotlin.Int,
    var receiver: kotlin.Any?,
    val captured: kotlin.Any?
) : suspend (kotlin.Any?) -> kotlin.Any? {

  /**
   * Takes label first and caseIndex last, the reverse of the primary constructor, and stores the
   * scope as receiver. It is the only secondary constructor that sets a label other than 0.
   */
  constructor(label: kotlin.Int, scope: CoroutineScope, captured: kotlin.Any?, caseIndex: kotlin.Int) : this(caseIndex, label, scope, captured)

  /**
   * Fixes caseIndex at 8 and puts the database in receiver and the song in captured, which are the
   * casts case 8 makes.
   */
  constructor(song: SongHolder, database: CompletionSource) : this(8, 0, database, song)

  /**
   * Leaves receiver null, so a case that casts receiver to a non-null type fails at that cast
   * unless create replaces the receiver with the argument.
   */
  constructor(captured: kotlin.Any?, caseIndex: kotlin.Int) : this(caseIndex, 0, null, captured)

  constructor(receiver: kotlin.Any?, captured: kotlin.Any?, caseIndex: kotlin.Int) : this(caseIndex, 0, receiver, captured)

  /**
   * Each call runs on the fresh copy from create, so the receiver swap never changes this instance
   * and the instance can be invoked again. invokeSuspend receives Unit, which only case 28 passes
   * on, and it is not read there.
   */
  override suspend operator fun invoke(value: kotlin.Any?): kotlin.Any? = create(value).invokeSuspend(kotlin.Unit)

  fun create(value: Any?): MusicActionCoroutine {
    // Cases 10, 11, 15, 18 and 19 run with the invocation argument as their receiver.
    val usesArgument = caseIndex == 10 || caseIndex == 11 || caseIndex == 15 || caseIndex == 18 || caseIndex == 19
    // Example: a case 18 instance invoked with value v yields a copy whose receiver is v, and case
    // 18 then emits v to its captured collector. For case 8 the receiver stays the database given
    // to the constructor.
    return MusicActionCoroutine(caseIndex, label, if (usesArgument) value else receiver, captured)
  }

  // The build holds kinds 6, 7, 8, 9, 11, 14 (the sync client's pairing event), 22 (the app's language below API 33), 18, 19 (the start's settings cache, AppPreferences.follow), 28 (the album page's add to an account playlist), 10 (the import page's kept Spotify session restored), 24 and 25 (the listening summary's page song played, its playlist saved), the SongItem add, 27 with 26 and 0 (a catalogue album's menu stores the album: its page fetched, written on IO) 4 (the lyrics page takes the lines' translations off when told the translation was cleared) and the generic 2, 12, 13, 15, 16, 17, 20, 21 (their names in unnamed.musicaction), 1 (an offset animated back to zero) and 5 (a mutation run with its in-progress flag set); 3 and 23 wait in the pending copy.
  suspend fun invokeSuspend(result: kotlin.Any?): kotlin.Any? = when (caseIndex) {
    // Returns Unit only after animateTo finishes, so the calling coroutine stays suspended for the
    // whole animation.
    1 -> {
      // PackedOffset(0L): Offset.Zero; OffsetAnimationSpec: the AnimationSpec<Offset> it is animated with.
      (receiver as OffsetAnimator).animatable.animateTo(Offset.Zero, captured as AnimationSpec<Offset>)
      kotlin.Unit
    }
    5 -> {
      val state = receiver as MutationState
      val inProgress = state.inProgress
      // The flag is raised before the mutation and lowered in finally, so it goes back to false
      // whether the block completes, throws or is cancelled.
      inProgress.value = true
      try {
        // MutateBlock: the mutex's mutateWith(target, UserInput, block) in a coroutineScope.
        coroutineScope { state.mutex.mutateWith(state.target, MutatePriority.UserInput, captured as suspend kotlin.Any?.() -> kotlin.Unit) }
      } finally {
        inProgress.value = false
      }
      kotlin.Unit
    }
    0 -> {
      // Suspends until ContextBlock finishes on Dispatchers.IO. The database and the write request
      // reach the block through its constructor.
      withContext(Dispatchers.IO, ContextBlock(receiver as CompletionSource, captured as WriteRequest, 13))
      kotlin.Unit
    }
    // collect returns only when the flow completes, so this branch stays suspended while the state
    // keeps emitting. Each value is passed to StateCollector together with the listener.
    2 -> {
      (receiver as StateOwner).state.collect(StateCollector(12, captured as StateListener))
    }
    // Like case 2, this branch is held in collect for as long as the event flow runs, and each
    // event is forwarded to the sink.
    4 -> {
      (receiver as EventSource).events.collect(EventForwarder(captured as EventSink, 4))
      kotlin.Unit
    }
    12 -> {
      // The global holder is cleared on every run, before the label check, so a run with a
      // non-zero label still drops the reference.
      GlobalReference.holder.set(null)
      // Only a label of 0 launches the IO job. launch returns at once, so this branch finishes
      // without waiting for the job.
      if (label == 0) {
        (receiver as CoroutineScope).launch(Dispatchers.IO, block = IoWorkBlock(captured as IoWorkSource, 12))
      }
      kotlin.Unit
    }
    13 -> {
      if (label == 0) {
        (receiver as CoroutineScope).launch(Dispatchers.IO, block = IoJobBlock(captured as IoJobSource, 1))
      }
      kotlin.Unit
    }
    15 -> {
      val loader = captured as ContentLoader
      val scope = receiver as CoroutineScope
      // The five loads run concurrently in the receiver scope, which is the invocation argument.
      // awaitAll returns their results as a list in argument order, and that list is this branch's
      // result. If any load fails, awaitAll throws.
      awaitAll(
        scope.async(block = ContentLoadBlock(loader, 7)),
        scope.async(block = ContentLoadBlock(loader, 5)),
        scope.async(block = ContentLoadBlock(loader, 6)),
        scope.async(block = ContentLoadBlock(loader, 4)),
        scope.async(block = ContentLoadBlock(loader, 8))
      )
    }
    // run is called only after await returns normally; if await throws, the follow-up is skipped.
    16 -> {
      (receiver as AwaitTarget).await()
      (captured as FollowUpAction).run()
      kotlin.Unit
    }
    17 -> {
      val onFinished = captured as () -> kotlin.Unit
      // finally calls onFinished once per run, whether load completes, throws or is cancelled.
      try {
        (receiver as SetLoader).load()
      } finally {
        onFinished.invoke()
      }
      kotlin.Unit
    }
    20 -> {
      // Waits one second before calling runWithCallbacks; if the coroutine is cancelled during the
      // wait, the call never happens.
      delay(1000L)
      val context = receiver as Context
      val state = captured as StateHolder
      ContextUtils.runWithCallbacks(context, StateCallback(state, context), ContextCallback(context, state, 7))
      kotlin.Unit
    }
    21 -> {
      val visible = captured as StateHolder
      // The flag is read once, before the 1200 ms wait, so the callback still runs if the flag
      // turns false during the delay.
      if (visible.value as kotlin.Boolean) {
        delay(1200L)
        (receiver as () -> kotlin.Unit).invoke()
      }
      kotlin.Unit
    }
    // getOrNull turns a failed fetch into null instead of throwing, so the caller gets either the
    // value or null.
    26 -> (receiver as ResultFetcher).fetch(captured as kotlin.String).getOrNull()
    27 -> {
      val album = captured as AlbumItem
      val database = receiver as CompletionSource
      // Stays in collect for as long as the album flow emits, and each emission is handed to
      // AlbumCollector with the album and the database.
      database.album(album.id).collect(AlbumCollector(album, database, 18))
      kotlin.Unit
    }
    6 -> {
      val snackbarData = receiver as SnackbarData?
      if (snackbarData != null) {
        val visuals = snackbarData.visuals
        val hasAction = visuals.actionLabel != null
        val accessibilityManager = captured as AccessibilityManager?
        val timeout = when (visuals.duration) {
          SnackbarDuration.Short -> 4000L
          SnackbarDuration.Long -> 10000L
          SnackbarDuration.Indefinite -> Long.MAX_VALUE
        }
        val delayMillis = accessibilityManager?.calculateRecommendedTimeoutMillis(
          timeout,
          containsIcons = true,
          containsText = true,
          containsControls = hasAction
        ) ?: timeout
        // If the coroutine is cancelled during the wait, dismiss is skipped, so the snackbar is
        // dismissed only after the full timeout.
        delay(delayMillis)
        snackbarData.dismiss()
      }
      kotlin.Unit
    }
    7 -> {
      val playlistId = receiver as kotlin.String?
      if (playlistId != null) {
        val map: PlaylistSongMap = (captured as PlaylistSong).map
        // Removal needs the set video id. A mapping without one, or a null playlist id, leaves the
        // remote playlist untouched, and the call's result is not checked.
        if (map.setVideoId != null) {
          YouTube.removeFromPlaylist(playlistId, map.songId, map.setVideoId)
        }
      }
      kotlin.Unit
    }
    8 -> {
      val song = captured as SongHolder
      // Queues a one-id list and keeps only the first item returned. A failed call or an empty
      // result skips the database query.
      YouTube.queue(kotlin.collections.listOf<kotlin.String>(song.song.id)).getOrNull()?.firstOrNull()?.run {
        (receiver as CompletionSource).query(QueuedSongBlock(song, this, 0))
      }
      kotlin.Unit
    }
    // Passes result on, but addPlaylistToPlaylist does not read it.
    28 -> addPlaylistToPlaylist(result)
    9 -> {
      val browseId = (receiver as FileHolder).playlist.browseId
      val song = captured as SongHolder
      // A playlist without a browse id is skipped, and no remote call is made.
      if(browseId != null) {
        YouTube.addToPlaylist(browseId, song.song.id)
      }
      kotlin.Unit
    }
    10 -> {
      val viewModel = captured as SpotifyViewModel
      try {
        // There are three outcomes. With no saved session the UI is logged out quietly. A token
        // valid for more than 60000 ms past now is reused. In every other case a refresh is tried.
        val session: SpotifySession? = viewModel.loadSavedSession()
        if (session == null) {
          viewModel.uiState.update { it.copy(isLoggedIn = false, isLoading = false) }
        } else if (session.accessToken != null && session.expiresAt > System.currentTimeMillis() + 60000L) {
          // The token is stored before the UI state turns to logged in, so the store already holds
          // it when isLoggedIn becomes true.
          SpotifyTokenStore.accessToken = session.accessToken
          viewModel.uiState.update {
            it.copy(
              isLoggedIn = true,
              displayName = session.displayName ?: "",
              profileImageUrl = session.profileImageUrl,
              isLoading = false
            )
          }
          viewModel.onSessionReady()
        } else {
          // runCatching catches every throwable, so a refresh failure never reaches the outer
          // catch. Success and failure are checked separately below.
          val refreshed = runCatching {
            viewModel.refreshSession(session.primaryCredential, session.secondaryCredential ?: "")
          }
          if (refreshed.isSuccess) {
            viewModel.onSessionReady()
          }
          if (refreshed.exceptionOrNull() != null) {
            // On failure, a job is launched on IO in the view model's scope without waiting for
            // it, and the UI is set to logged out with a message.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = SpotifySessionBlock(viewModel, 12))
            viewModel.uiState.update {
              it.copy(isLoggedIn = false, isLoading = false, error = "Session expired. Please log in again.")
            }
          }
        }
      } catch (e: Exception) {
        viewModel.uiState.update {
          it.copy(isLoggedIn = false, isLoading = false, error = e.message ?: "Failed to restore session")
        }
      }
      kotlin.Unit
    }
    11 -> {
      val imported = captured as ImportedPlaylist
      val playlistId = imported.id
      val database = receiver as CompletionSource
      // first takes a single emission, so the row is read once, as a snapshot, before the write.
      val existing = database.dao.playlist(playlistId).first()
      val now = LocalDateTime.now()
      // An existing row keeps its bookmark time and every field not listed here. A new row gets
      // now for both its bookmark time and its update time. Example: a playlist bookmarked earlier
      // keeps that time while its name and thumbnail take the imported values.
      val entity = existing?.let {
        val current = it.playlist
        current.copy(
          name = imported.name,
          lastUpdateTime = now,
          isEditable = true,
          bookmarkedAt = current.bookmarkedAt ?: now,
          thumbnailUrl = imported.thumbnailUrl
        )
      } ?: PlaylistEntity(
        playlistId,
        imported.name,
        lastUpdateTime = now,
        isEditable = true,
        bookmarkedAt = now,
        thumbnailUrl = imported.thumbnailUrl
      )
      // Insert or update is chosen by whether first found a row, and clearPlaylist then runs on
      // both paths.
      if (existing == null) {
        database.dao.insert(entity)
      } else {
        database.dao.update(entity)
      }
      database.dao.clearPlaylist(playlistId)
      kotlin.Unit
    }
    14 -> {
      // The sync client's "pair_joined": the pair's id and the peer's id and name go to the app as one event.
      val envelope = captured as SyncEnvelope
      ((receiver as SyncClient).outgoing as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).emit(
        com.music.vivi.sync.SyncEvent.Paired(envelope.pairId ?: "", envelope.peerDeviceId ?: "", envelope.peerDeviceName ?: "")
      )
      kotlin.Unit
    }
    22 -> {
      val languageTag = captured as kotlin.String
      val context = receiver as Context
      // The tag is saved on every API level. Only below API 33 does this branch apply the locale
      // and recreate the activity. SYSTEM_DEFAULT maps to the current default locale.
      context.dataStore.edit { it[com.music.vivi.ui.screens.AppLanguageKey] = languageTag }
      if (Build.VERSION.SDK_INT < 33) {
        val locale = if (languageTag == "SYSTEM_DEFAULT") {
          Locale.getDefault()
        } else {
          Locale.forLanguageTag(languageTag)
        }
        // ContextUtils.applyLocale: AppUtils.kt's applyLocale.
        applyLocale(context, locale)
        (context as? Activity)?.recreate()
      }
      kotlin.Unit
    }
    19 -> {
      val scope = receiver as CoroutineScope
      // Collection restarts one second after it ends or throws. A cancellation caught by the catch
      // is logged, and the delay then throws because the scope is cancelled, so the loop still
      // ends.
      while (scope.isActive) {
        try {
          (captured as App).dataStore.data.collect(SharedCollectors.preferenceCache)
        } catch (e: Exception) {
          Timber.w(e, "ViviPrefCache: DataStore collect failed, retrying")
        }
        delay(1000L)
      }
      kotlin.Unit
    }
    18 -> {
      (captured as FlowCollector<kotlin.Any?>).emit(receiver)
      kotlin.Unit
    }
    24 -> {
      val mediaId = captured as kotlin.String
      val service = receiver as WrappedAudioService
      try {
        service.preparePlayback(mediaId)
        // The main-thread block runs only if preparePlayback returns normally. Any Exception from
        // either step, including cancellation, is logged and not rethrown.
        withContext(Dispatchers.Main, ContextBlock(mediaId, service, 25))
      } catch (e: Exception) {
        Timber.tag("WrappedAudioService").e(e, "Error during playback preparation")
      }
      kotlin.Unit
    }
    25 -> {
      val manager = receiver as WrappedManager
      val state = manager.state
      try {
        withContext(Dispatchers.IO, WrappedPlaylistSaveBlock(manager, captured as kotlin.String))
        // The saved state is set only after the IO save returns, and any failure sets the failed
        // state instead, so exactly one of the two is set.
        state.update { it.copy(playlistSaveState = PlaylistSaved) }
      } catch (e: Exception) {
        Timber.tag("WrappedManager").e(e, "Error saving wrapped playlist")
        state.update { it.copy(playlistSaveState = PlaylistSaveFailed) }
      }
      kotlin.Unit
    }
    else -> {
      // Every caseIndex without a branch of its own lands here and casts captured to SongItem.
      val browseId = (receiver as FileHolder).playlist.browseId
      val song = captured as SongItem
      if(browseId != null) {
        YouTube.addToPlaylist(browseId, song.id)
      }
      kotlin.Unit
    }
  }

  /**
   * Each missing piece ends the method with Unit and no remote call: a null browse id, an empty
   * holder value or a null playlist id.
   */
  private suspend fun addPlaylistToPlaylist(result: Any?): Any? {
    val userPlaylist = (receiver as FileHolder).playlist
    val userPlaylistId = userPlaylist.browseId ?: return Unit
    val symlink = (captured as StateHolder).value as PlaylistValue? ?: return Unit
    val playlistDocument = symlink.playlist
    val playlistId = playlistDocument.playlistId ?: return Unit
    YouTube.addPlaylistToPlaylist(userPlaylistId, playlistId)
    return Unit
  }
}
