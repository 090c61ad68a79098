// A track's default sample values in an fMP4 fragment (media3's DefaultSampleValues): the sample description index.
package unnamed;

public final class SampleDefaults {
    public final int descriptionIndex;

    public SampleDefaults(int descriptionIndex) {
        this.descriptionIndex = descriptionIndex;
    }
}
