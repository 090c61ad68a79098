package unnamed;

import com.music.vivi.playback.queues.ListQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Lambda wrapper for creating a playback queue from a file's tracks.
 */
public final class CreateQueueTask implements Function0 {
  public final int branch;
  public final PlayerHolder queueSink;
  public final FileHolder file;
  public final List tracks;

  /**
   * Branch 0 snapshots tracks with ListFactory.copyOf before mapping. Any other branch maps tracks
   * as they are.
   */
  public CreateQueueTask(PlayerHolder queueSink, FileHolder file, List tracks, int branch) {
    this.branch = branch;
    this.queueSink = queueSink;
    this.file = file;
    this.tracks = tracks;
  }

  @Override
  public final Object invoke() {
    switch (branch) {
      case 0: {
        // The queue is named after the file.
        String name = this.file.file.getName();
        List<PlaylistSongEntry> songs = ListFactory.copyOf(this.tracks);
        // The list is presized from songs, with 10 as the fallback size.
        ArrayList mediaItems = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(songs, 10));
        for (PlaylistSongEntry song : songs) {
          mediaItems.add(MediaRequestFactory.toMediaItem(song.song));
        }
        // Playback starts at index 0, position 0L. Empty tracks give an empty queue.
        queueSink.setQueue(new ListQueue(name, mediaItems, 0, 0L, false, 28, null));
        return Unit.INSTANCE;
      }
      case 1:
      default: {
        String name = this.file.file.getName();
        List<PlaylistSongEntry> songs = this.tracks;
        ArrayList mediaItems = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(songs, 10));
        for (PlaylistSongEntry song : songs) {
          mediaItems.add(MediaRequestFactory.toMediaItem(song.song));
        }
        queueSink.setQueue(new ListQueue(name, mediaItems, 0, 0L, false, 28, null));
        return Unit.INSTANCE;
      }
    }
  }
}
