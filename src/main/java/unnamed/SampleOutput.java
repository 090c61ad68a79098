// The track output that an fMP4 track's samples and encryption headers are written to: media3's TrackOutput.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.TrackOutput;

public interface SampleOutput extends TrackOutput {
    default void writeData(ParsableBytes data, int length, int sampleDataPart) {
        sampleData(data.array, length, sampleDataPart);
    }

    default void setFormat(Format format) {
        format(format);
    }
}
