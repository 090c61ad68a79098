/*
 * Builds a playback queue from a list of playlist song entries and hands it to a player holder
 * through setQueue, naming the queue after the file. Each entry's song is mapped to a media item
 * in list order, and the result is wrapped in a ListQueue.
 */
package unnamed;

import com.music.vivi.playback.queues.ListQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Lambda wrapper for creating a playback queue from a file's tracks.
 */
public final class CreateQueueTask implements kotlin.jvm.functions.Function0 {
  public final int branch;
  public final PlayerHolder queueSink;
  public final java.io.File file;
  public final List tracks;

  public CreateQueueTask(PlayerHolder queueSink, java.io.File file, List tracks, int branch) {
    this.branch = branch;
    this.queueSink = queueSink;
    this.file = file;
    this.tracks = tracks;
  }

  @Override
  public final Object invoke() {
    switch (branch) {
      case 0: {
        String name = this.file.getName();
        // Branch 0 iterates an immutable copy of the tracks, so the mapping sees a fixed snapshot.
        // List.copyOf throws NullPointerException if the list or any element is null.
        List<PlaylistSongEntry> songs = List.copyOf(this.tracks);
        // The size hint is the list's own size. The fallback of 10 applies only to non-Collection
        // iterables.
        ArrayList mediaItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(songs, 10));
        for (PlaylistSongEntry song : songs) {
          mediaItems.add(MediaItemMapper.toMediaItem(song.song));
        }
        queueSink.setQueue(new ListQueue(name, mediaItems));
        return kotlin.Unit.INSTANCE;
      }
      case 1:
      default: {
        String name = this.file.getName();
        // Every other branch iterates the caller's list directly, without copying it.
        List<PlaylistSongEntry> songs = this.tracks;
        ArrayList mediaItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(songs, 10));
        for (PlaylistSongEntry song : songs) {
          mediaItems.add(MediaItemMapper.toMediaItem(song.song));
        }
        queueSink.setQueue(new ListQueue(name, mediaItems));
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
