// One fMP4 fragment's sample data for a track (media3's TrackFragment): runs, sync and subsample flags, encryption data.
package unnamed;

import androidx.media3.extractor.mp4.TrackEncryptionBox;

public final class FragmentData {
    public SampleDefaults defaults;
    public int runCount;
    public int[] runLengths = new int[0];
    public boolean[] syncFlags = new boolean[0];
    public boolean[] subsampleFlags = new boolean[0];
    public long decodeTime;
    public boolean decodeTimeFlag;
    public boolean hasEncryption;
    public boolean encryptionNeedsFill;
    public TrackEncryptionBox encryptionBox;
    public final ParsableBytes encryptionData = new ParsableBytes();
}
