// A kotlinx.serialization SerialDescriptor, as SyncEnvelopeSerializer names it.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface uv7 extends SerialDescriptor {
}
