// A generated serializer written against the decoder and encoder wrappers wy1 and gn2.
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface ab3 extends GeneratedSerializer, e74 {
    @Override
    e74[] childSerializers();

    Object deserialize(wy1 decoder);

    void serialize(gn2 encoder, Object value);

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(new wy1(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new gn2(encoder), value);
    }
}
