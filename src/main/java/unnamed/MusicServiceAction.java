/*
 * Coroutine body bound to a music service and a media id, with the branch choosing one of three
 * jobs. Branch 0 clears the player and download caches for the id. Branch 1 searches the player's
 * queue for the id and returns it as a media request. Any other branch plays the id. create copies
 * the receiver with a new completion, and invoke runs that copy's invokeSuspend once; only branch
 * 1 passes the result back, and the others return Unit.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.music.vivi.playback.MusicService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

// Coroutine body for MusicService: clears caches, looks up a queued item by media id, or plays a media id
public final class MusicServiceAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MusicService musicService;
  public final String mediaId;
  public final int branch;

  public MusicServiceAction(MusicService musicService, String mediaId, Continuation completion, int branch) {
    super(2, completion);
    this.branch = branch;
    this.musicService = musicService;
    this.mediaId = mediaId;
  }

  /**
   * The value argument is ignored. Each copy keeps the same service, id and branch, so it runs the
   * same job.
   */
  @Override
  public final Continuation create(Object value, Continuation completion) {
    switch (branch) {
      case 0:
        return new MusicServiceAction(musicService, mediaId, completion, 0);
      case 1:
        return new MusicServiceAction(musicService, mediaId, completion, 1);
      case 2:
      default:
        return new MusicServiceAction(musicService, mediaId, completion, 2);
    }
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    switch (branch) {
      case 0:
        ((MusicServiceAction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
      case 1:
        return ((MusicServiceAction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
      case 2:
      default:
        ((MusicServiceAction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (branch) {
      case 0:
      {
        // If the coroutine resumed with a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(result);
        try {
          // Both clears share one try block, so a failure while clearing the player cache skips
          // the download cache. The error is logged and Unit is still returned.
          musicService.getPlayerCache().clear(mediaId);
          DownloadCache downloadCache = musicService.downloadCache;
          // An unset download cache raises UninitializedPropertyAccessException, which is a
          // RuntimeException, so the catch below logs it like any other failure.
          if (downloadCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadCache");
            throw null;
          }
          downloadCache.clear(mediaId);
          Logger2 logger = LogHolder.logger;
          logger.setTag("MusicService");
          logger.info("Cleared player and download cache for " + mediaId);
        } catch (Exception e) {
          Logger2 logger = LogHolder.logger;
          logger.setTag("MusicService");
          logger.error(e, "Failed to clear cache for " + mediaId);
        }
        return Unit.INSTANCE;
      }
      case 1:
      {
        ResultKt.throwOnFailure(result);
        ExoPlayer player =
            musicService.getPlayer();
        // A null media id fails here with NullPointerException.
        mediaId.getClass();
        // The scan covers only the items from the current index to the end. Example: with items a,
        // b, c, current index 1 and id a, the loop checks b and c and returns null.
        int currentIndex = player.getCurrentMediaItemIndex();
        Player playerBase = player;
        int count = playerBase.getMediaItemCount();
        MediaItem mediaItem2 = null;
        String targetId = mediaId;
        // The loop stops at the first index whose media id matches, or when the index reaches
        // count, which leaves mediaItem null.
        while (true) {
          MediaItem mediaItem = null;
          if (currentIndex < count) {
            if (Intrinsics.areEqual(playerBase.getMediaItemAt(currentIndex).mediaId, targetId)) {
              mediaItem = playerBase.getMediaItemAt(currentIndex);
            } else {
              currentIndex++;
              continue;
            }
          }
          if (mediaItem != null) {
            mediaItem2 = mediaItem;
            break;
          }
          break;
        }
        // Returns null when nothing matched; otherwise it returns the matched item converted by
        // toMediaRequest.
        return mediaItem2 != null ? MediaRequestKt.toMediaRequest(mediaItem2) : null;
      }
      case 2:
      default:
      {
        ResultKt.throwOnFailure(result);
        MusicService musicService = this.musicService;
        String mediaId = this.mediaId;
        boolean debugEnabled = MusicService.DEBUG_ENABLED;
        // Playback is delegated to the service with the captured id, and the job then completes
        // with Unit.
        musicService.playFromMediaId(mediaId);
        return Unit.INSTANCE;
      }
    }
  }
}
