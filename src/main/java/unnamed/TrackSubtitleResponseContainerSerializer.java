/*
 * kotlinx.serialization serializer for TrackSubtitleResponseContainer with two elements: a
 * required header and an optional, nullable JSON body. Decoding loops over element indices and
 * records each element it sees in a bitmask, which is passed to the model's constructor. Encoding
 * always writes the header, and writes the body only when it is non-null or the encoder asks for
 * defaults. The shared INSTANCE and descriptor are built once in the static block.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

import com.music.musixmatch.models.MessageHeader;
import com.music.musixmatch.models.TrackSubtitleResponseContainer;

import kotlinx.serialization.json.JsonElement;

public final class TrackSubtitleResponseContainerSerializer implements GeneratedSerializer {
    public static final TrackSubtitleResponseContainerSerializer INSTANCE;
    /**
     * Lists header at index 0 and body at index 1. deserialize and serialize both rely on this
     * order.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor indices: 0 for header, 1 for the nullable body.
        return new KSerializer[]{MessageHeaderSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        int index;
        final var desc = descriptor;
        final var composite = decoder.beginStructure(desc);
        var reading = true;
        // Bit 0 is set when header is read and bit 1 when body is read. For example, input with
        // only a header gives mask 1, which goes to the constructor as is.
        var mask = 0;
        MessageHeader header = null;
        JsonElement body = null;
        while (reading) {
            index = composite.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's done signal and ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The previous value is passed in, so a repeated key is handed to the decoder
                    // along with what was already read.
                    header = (MessageHeader) composite.decodeSerializableElement(desc, 0, MessageHeaderSerializer.INSTANCE, header);
                    mask |= 1;
                    break;
                case 1:
                    body = (JsonElement) composite.decodeNullableSerializableElement(desc, 1, JsonElementSerializer.INSTANCE, body);
                    mask |= 2;
                    break;
                default:
                    // Any index other than 0 or 1 fails decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop so the decoder can finish the object before it is
        // built.
        composite.endStructure(desc);
        return new TrackSubtitleResponseContainer(mask, header, body);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final TrackSubtitleResponseContainer self = (TrackSubtitleResponseContainer) value;
        // getClass throws NullPointerException on a null value before anything is encoded.
        self.getClass();
        final SerialDescriptor desc = descriptor;
        final var output = encoder.beginStructure(desc);
        output.encodeSerializableElement(desc, 0, MessageHeaderSerializer.INSTANCE, self.header);
        // A null body is skipped unless the encoder is set to emit defaults. A non-null body is
        // always written.
        if (output.shouldEncodeElementDefault(desc, 1) || self.body != null) {
            output.encodeNullableSerializableElement(desc, 1, JsonElementSerializer.INSTANCE, self.body);
        }
        output.endStructure(desc);
    }

    static {
        TrackSubtitleResponseContainerSerializer instance = new TrackSubtitleResponseContainerSerializer();
        INSTANCE = instance;
        // The element count of 2 must match the two addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.music.musixmatch.models.TrackSubtitleResponseContainer", instance, 2);
        pluginDescriptor.addElement("header", false);
        // true marks body as optional, so input without it can still be decoded.
        pluginDescriptor.addElement("body", true);
        descriptor = pluginDescriptor;
    }
}
