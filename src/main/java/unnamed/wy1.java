// A Decoder as SyncEnvelopeSerializer reads it: c begins the structure.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class wy1 {
    public final Decoder decoder;

    public wy1(Decoder decoder) {
        this.decoder = decoder;
    }

    public pf1 c(SerialDescriptor descriptor) {
        return new pf1(decoder.beginStructure(descriptor));
    }
}
