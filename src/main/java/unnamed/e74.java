// A kotlinx.serialization KSerializer, as SyncEnvelopeSerializer names it.
package unnamed;

import kotlinx.serialization.KSerializer;

public interface e74 extends KSerializer {
}
