/*
 * Tracks a read position through a track's samples and, in encryption mode, writes per-sample
 * encryption headers to a SampleOutput. Sample flags and crypto info come from the track table or
 * from the per-fragment FragmentData, depending on usesEncryption. advanceSubsample moves
 * sampleIndex and the run position together. setFormat installs a track, sends its format to the
 * output with the language string as container MIME type, and resets all positions, so it must run
 * before samples of a new track are read.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.mp4.TrackEncryptionBox;
import androidx.media3.extractor.mp4.TrackSampleTable;

public final class SampleEncryptionWriter {
    public SampleDefaults encryptionState;
    public int flags;
    public final ParsableBytes encryptedData;
    public final FragmentData holder;
    public final ParsableBytes headerBuffer;
    public final String language;
    /**
     * Index of the current sample. It points into the track table or into the fragment arrays,
     * depending on usesEncryption.
     */
    public int sampleIndex;
    public final ParsableBytes subsampleHeader;
    public int subsampleCounter;
    /**
     * subsampleIndex is the current run in the fragment and subsampleCounter the position inside
     * it. Only advanceSubsample and reset change them.
     */
    public int subsampleIndex;
    public final SampleOutput trackOutput;
    public boolean usesEncryption;
    public TrackSampleTable track;

    public SampleEncryptionWriter(SampleOutput trackOutput, TrackSampleTable track, SampleDefaults encryptionState, String language) {
        this.trackOutput = trackOutput;
        this.track = track;
        this.encryptionState = encryptionState;
        this.language = language;
        this.holder = new FragmentData();
        this.subsampleHeader = new ParsableBytes();
        // One-byte buffer for the signal byte written ahead of each IV.
        this.headerBuffer = new ParsableBytes(1);
        this.encryptedData = new ParsableBytes();
        setFormat(track, encryptionState);
    }

    public final int getFlags() {
        // Outside encryption mode the flags come from the track table. In encryption mode they are
        // the fragment's sync flag as 1 or 0, and bit 0x40000000 is added whenever getCryptoInfo
        // returns a box.
        int flags = !this.usesEncryption
                ? this.track.flags[this.sampleIndex]
                : (this.holder.syncFlags[this.sampleIndex] ? 1 : 0);
        if (getCryptoInfo() != null) {
            flags |= 0x40000000;
        }
        return flags;
    }

    public final TrackEncryptionBox getCryptoInfo() {
        if (this.usesEncryption) {
            FragmentData holder = this.holder;
            var defaults = holder.defaults;
            int sdkLevel = MediaUtil.SDK_LEVEL;
            var stateIndex = defaults.descriptionIndex;
            var cryptoInfo = holder.encryptionBox;
            // The fragment's own box wins. The track's sample-description box at the defaults'
            // description index is used only when the fragment has none, so a fragment box that is
            // not marked encrypted still gives null.
            if (cryptoInfo == null) {
                cryptoInfo = this.track.track.getSampleDescriptionEncryptionBox(stateIndex);
            }
            if (cryptoInfo != null && cryptoInfo.isEncrypted) {
                return cryptoInfo;
            }
        }
        return null;
    }

    /* Returns true while the next sample stays in the same run. */
    public final boolean advanceSubsample() {
        // sampleIndex advances even outside encryption mode, where the method always returns
        // false.
        sampleIndex++;
        if (!usesEncryption) {
            return false;
        }
        int counter = subsampleCounter + 1;
        this.subsampleCounter = counter;
        // Example: with run lengths {3, 2}, the first two calls return true, and the third reaches
        // 3, moves subsampleIndex to 1, resets the counter and returns false.
        if (counter == this.holder.runLengths[this.subsampleIndex]) {
            subsampleIndex = subsampleIndex + 1;
            subsampleCounter = 0;
            return false;
        }
        return true;
    }

    /**
     * Writes the signal byte, the IV and, when needed, subsample data, and returns the total bytes
     * written, or 0 when the sample has no crypto info. The first parameter shadows the field of
     * the same name and is used only as the encrypted byte count in a synthesized entry. The
     * second parameter forces subsample output when non-zero and is added to the first clear-byte
     * count.
     */
    public final int writeEncryptionHeader(int subsampleIndex, int index) {
        TrackEncryptionBox cryptoInfo = getCryptoInfo();
        if (cryptoInfo == null) {
            return 0;
        }
        var capacity = cryptoInfo.perSampleIvSize;
        ParsableBytes data = this.holder.encryptionData;
        // A per-sample IV size of zero means a constant IV: the box's default vector is loaded
        // into encryptedData, and its length becomes the IV size.
        if (capacity == 0) {
            var f = cryptoInfo.defaultInitializationVector;
            int sdkLevel = MediaUtil.SDK_LEVEL;
            data = this.encryptedData;
            data.resetWith(f.length, f);
            capacity = f.length;
        }
        boolean hasSubsampleFlags = this.holder.hasEncryption && this.holder.subsampleFlags[this.sampleIndex];
        boolean writeSubsamples = hasSubsampleFlags || index != 0;
        ParsableBytes signal = this.headerBuffer;
        // The low bits carry the IV size and bit 128 marks that subsample data follows. Example:
        // an 8-byte IV with subsamples gives 8 | 128 = 136.
        signal.data[0] = (byte) (capacity | (writeSubsamples ? 128 : 0));
        // Rewinds so the output reads the byte just stored.
        signal.setPosition(0);
        SampleOutput output = this.trackOutput;
        output.writeData(signal, 1, 1);
        output.writeData(data, capacity, 1);
        if (!writeSubsamples) {
            // Without subsamples the count is the signal byte plus the IV, for example 1 + 8 = 9.
            return capacity + 1;
        }
        ParsableBytes buffer = this.subsampleHeader;
        if (!hasSubsampleFlags) {
            // The fragment has no subsample data for this sample but index is non-zero, so one
            // entry is built here. Its count is 1, its clear-byte count is the low byte of index,
            // and its encrypted count is the first parameter as a big-endian int. The return is
            // then the IV size plus 9.
            buffer.resetTo(8);
            var bytes = buffer.data;
            bytes[0] = 0;
            bytes[1] = 1;
            bytes[2] = 0;
            bytes[3] = (byte) (index & 255);
            bytes[4] = (byte) ((subsampleIndex >> 24) & 255);
            bytes[5] = (byte) ((subsampleIndex >> 16) & 255);
            bytes[6] = (byte) ((subsampleIndex >> 8) & 255);
            bytes[7] = (byte) (subsampleIndex & 255);
            output.writeData(buffer, 8, 1);
            return capacity + 8 + 1;
        }
        ParsableBytes holderData = this.holder.encryptionData;
        var total = holderData.readUnsignedShort();
        // Peeks at the entry count and steps back, so that the copy below starts at the count
        // itself.
        holderData.skipBytes(-2);
        // Each entry takes 6 bytes after the 2-byte count. Example: 3 entries give 3 * 6 + 2 = 20
        // bytes.
        var total1 = (total * 6) + 2;
        var total2 = total1;
        if (index != 0) {
            buffer.resetTo(total1);
            var bytes = buffer.data;
            holderData.readBytes(0, total1, bytes);
            // The non-zero index is added to the first entry's 16-bit clear count in the
            // subsampleHeader copy. For example, a clear count of 5 with index 3 becomes 8, and
            // only the low 16 bits of the sum are kept.
            var y = ((bytes[2] & 255) << 8) | (bytes[3] & 255);
            int v29 = y + index;
            bytes[2] = (byte) ((v29 >> 8) & 255);
            bytes[3] = (byte) (v29 & 255);
            holderData = buffer;
        }
        // When index is 0, the bytes go straight from the fragment data without a copy.
        output.writeData(holderData, total2, 1);
        return capacity + 1 + total2;
    }

    /**
     * Switching tracks must go through here so that read positions from the old track do not carry
     * over.
     */
    public final void setFormat(TrackSampleTable track, SampleDefaults encryptionState) {
        this.track = track;
        this.encryptionState = encryptionState;
        Format.Builder builder = track.track.format.buildUpon();
        builder.setContainerMimeType(language);
        Format format = builder.build();

        this.trackOutput.setFormat(format);
        reset();
    }

    /**
     * Clears the fragment's run state and all read positions, but leaves the fragment arrays and
     * the encryption defaults as they are.
     */
    public final void reset() {
        var holder = this.holder;
        holder.runCount = 0;
        holder.decodeTime = 0L;
        holder.decodeTimeFlag = false;
        holder.hasEncryption = false;
        holder.encryptionNeedsFill = false;
        holder.encryptionBox = null;
        this.sampleIndex = 0;
        this.subsampleIndex = 0;
        this.subsampleCounter = 0;
        this.flags = 0;
        this.usesEncryption = false;
    }
}
