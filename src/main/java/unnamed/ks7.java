package unnamed;

import androidx.media3.extractor.SeekMap;

/** An MP3 seek map that also maps a byte position to a time (media3's mp3 Seeker). */
public interface ks7 extends SeekMap {
    long getTimeUs(long position);

    long getDataEndPosition();

    int getAverageBitrate();
}
