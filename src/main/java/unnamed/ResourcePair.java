/*
 * Holds a media period together with the MediaPeriodId that identifies it, as a key/value pair.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public final class ResourcePair {
   public final MediaPeriodId key;
   public final MediaPeriod value;

   public ResourcePair(MediaPeriodId key, MediaPeriod val) {
      this.key = key;
      this.value = val;
   }
}
