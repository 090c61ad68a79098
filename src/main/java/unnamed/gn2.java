// An Encoder as SyncEnvelopeSerializer writes it: c begins the structure.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class gn2 {
    public final Encoder encoder;

    public gn2(Encoder encoder) {
        this.encoder = encoder;
    }

    public qf1 c(SerialDescriptor descriptor) {
        return new qf1(encoder.beginStructure(descriptor));
    }
}
