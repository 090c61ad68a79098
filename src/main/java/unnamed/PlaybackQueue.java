/*
 * Contract for a playback queue that gives its media source, its items and whether it is shuffled.
 */
package unnamed;

import java.util.List;

public interface PlaybackQueue {
   QueueSource getMediaSource();

   List getItems();

   boolean isShuffled();
}
