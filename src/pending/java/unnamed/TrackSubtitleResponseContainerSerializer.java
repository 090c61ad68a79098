package unnamed;

import com.music.musixmatch.models.MessageHeader;
import com.music.musixmatch.models.TrackSubtitleResponseContainer;

import kotlinx.serialization.json.JsonElement;

/**
 * Two fields: header at index 0 is required, and body at index 1 is optional and nullable.
 */
public final class TrackSubtitleResponseContainerSerializer implements ObjectSerializer {
    public static final TrackSubtitleResponseContainerSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{MessageHeaderSerializer.INSTANCE, NullableSerializers.nullable(JsonTreeSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(final ValueDecoder decoder) {
        int index;
        final var desc = descriptor;
        final var composite = decoder.beginStructure(desc);
        var reading = true;
        // Bit 1 records that header was read and bit 2 that body was read; the mask goes to the
        // constructor. With only a header present the mask is 1.
        var mask = 0;
        MessageHeader header = null;
        JsonElement body = null;
        while (reading) {
            index = composite.decodeElementIndex(desc);
            switch (index) {
                // An index of -1 ends the structure.
                case -1:
                    reading = false;
                    break;
                case 0:
                    header = (MessageHeader) composite.decodeElement(desc, 0, MessageHeaderSerializer.INSTANCE, header);
                    mask |= 1;
                    break;
                case 1:
                    body = (JsonElement) composite.decodeNullableElement(desc, 1, JsonTreeSerializer.INSTANCE, body);
                    mask |= 2;
                    break;
                default:
                    // Any other index goes to throwUnknownField.
                    ColorCurve.throwUnknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new TrackSubtitleResponseContainer(mask, header, body);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final ValueEncoder encoder, final Object value) {
        final TrackSubtitleResponseContainer self = (TrackSubtitleResponseContainer) value;
        self.getClass();
        final TypeDescriptor desc = descriptor;
        final var output = encoder.beginStructure(desc);
        output.encodeElement(desc, 0, MessageHeaderSerializer.INSTANCE, self.header);
        // Header is always written; body is skipped when it is null unless the format asks for
        // defaults.
        if (output.shouldEncodeDefault(desc) || self.body != null) {
            output.encodeNullableElement(desc, 1, JsonTreeSerializer.INSTANCE, self.body);
        }
        output.endStructure(desc);
    }

    static {
        TrackSubtitleResponseContainerSerializer instance = new TrackSubtitleResponseContainerSerializer();
        INSTANCE = instance;
        // The descriptor declares 2 elements, and the true flag on body marks it optional,
        // matching the null skip in serialize.
        PluginDescriptor pluginDescriptor = new PluginDescriptor("com.music.musixmatch.models.TrackSubtitleResponseContainer", instance, 2);
        pluginDescriptor.addElement("header", false);
        pluginDescriptor.addElement("body", true);
        descriptor = pluginDescriptor;
    }
}
