// A CompositeEncoder as SyncEnvelopeSerializer writes it: v string, e whether to write a default, y nullable value, a end.
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class qf1 {
    public final CompositeEncoder encoder;

    public qf1(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public void v(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public boolean e(SerialDescriptor descriptor, int index) {
        return encoder.shouldEncodeElementDefault(descriptor, index);
    }

    public void y(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void a(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }
}
