/*
 * Converts AppleMusicSongAttributes to and from kotlinx.serialization structures through one
 * six-element descriptor built when the class loads. deserialize asks the decoder for element
 * indices until it reports the end. It keeps each decoded value in a local, records which indices
 * arrived in a bitmask, and hands the mask and the values to the model constructor. serialize
 * always writes name and artistName, and writes each of the four nullable elements only when it is
 * non-null or the encoder wants defaults written. childSerializers, the descriptor and both loops
 * share the same index order, 0 to 5, so adding or moving an element means changing all of them
 * together.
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

import com.music.paxsenix.models.AppleMusicArtwork;
import com.music.paxsenix.models.AppleMusicSongAttributes;

public final class AppleMusicSongAttributesSerializer implements GeneratedSerializer {
    
    /**
     * Shared singleton; the descriptor registers it as its owning serializer, so it is created
     * before the descriptor.
     */
    public static final AppleMusicSongAttributesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AppleMusicSongAttributesSerializer appleMusicSongAttributesSerializer = new AppleMusicSongAttributesSerializer();
        INSTANCE = appleMusicSongAttributesSerializer;
        // The last argument is the element count and must match the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor classSerialDescriptorVar = new PluginGeneratedSerialDescriptor("com.music.paxsenix.models.AppleMusicSongAttributes", appleMusicSongAttributesSerializer, 6);
        // The flag marks the element as optional: name and artistName are required, while
        // albumName, artwork, url and durationInMillis may be missing from input.
        classSerialDescriptorVar.addElement("name", false);
        classSerialDescriptorVar.addElement("artistName", false);
        classSerialDescriptorVar.addElement("albumName", true);
        classSerialDescriptorVar.addElement("artwork", true);
        classSerialDescriptorVar.addElement("url", true);
        classSerialDescriptorVar.addElement("durationInMillis", true);
        descriptor = classSerialDescriptorVar;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Position in this array is the element index, so the order must match the descriptor;
        // elements 2 to 5 are wrapped as nullable.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(AppleMusicArtworkSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoderVar) {
        SerialDescriptor descriptorVar = descriptor;

        CompositeDecoder compositeDecoder = decoderVar.beginStructure(descriptorVar);
        // Bit i is set when element i was decoded; for example name, artistName and url present
        // gives 1 | 2 | 16 = 19.
        int bitMask = 0;
        boolean running = true;
        Object name = null;
        Object artistName = null;
        Object albumName = null;
        Object artwork = null;
        Object url = null;
        Object durationInMillis = null;

        while (running) {
            // Indices can arrive in any order; -1 ends the loop.
            int element = compositeDecoder.decodeElementIndex(descriptorVar);
            switch (element) {
                case -1:
                    running = false;
                    break;
                case 0:
                    name = compositeDecoder.decodeStringElement(descriptorVar, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    artistName = compositeDecoder.decodeStringElement(descriptorVar, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    // Passes the value decoded so far as the previous value, in case the element
                    // appears again.
                    albumName = compositeDecoder.decodeNullableSerializableElement(descriptorVar, 2,
                            StringSerializer.INSTANCE, albumName);
                    bitMask |= 4;
                    break;
                case 3:
                    artwork = compositeDecoder.decodeNullableSerializableElement(descriptorVar, 3,
                            AppleMusicArtworkSerializer.INSTANCE, artwork);
                    bitMask |= 8;
                    break;
                case 4:
                    url = compositeDecoder.decodeNullableSerializableElement(descriptorVar, 4,
                            StringSerializer.INSTANCE, url);
                    bitMask |= 16;
                    break;
                case 5:
                    durationInMillis = compositeDecoder.decodeNullableSerializableElement(descriptorVar, 5,
                            LongSerializer.INSTANCE, durationInMillis);
                    bitMask |= 32;
                    break;
                // Any index outside 0 to 5 fails decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(element);
            }
        }
        // endStructure must pair with beginStructure on the same descriptor.
        compositeDecoder.endStructure(descriptorVar);
        // Elements that never arrived are still null here; the bitmask is what tells the
        // constructor which ones were actually read.
        return new AppleMusicSongAttributes(bitMask, (String) name, (String) artistName, (String) albumName,
                (AppleMusicArtwork) artwork, (String) url, (Long) durationInMillis);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoderVar, Object value) {
        AppleMusicSongAttributes appleMusicSongAttributesVar = (AppleMusicSongAttributes) value;
        // Throws NullPointerException if value is null, before any output is started.
        appleMusicSongAttributesVar.getClass();
        SerialDescriptor descriptorVar = descriptor;
        CompositeEncoder compositeEncoderVar = encoderVar.beginStructure(descriptorVar);

        String name = appleMusicSongAttributesVar.name;
        Long durationInMillis = appleMusicSongAttributesVar.durationInMillis;
        String url = appleMusicSongAttributesVar.url;
        AppleMusicArtwork artwork = appleMusicSongAttributesVar.artwork;
        String albumName = appleMusicSongAttributesVar.albumName;

        compositeEncoderVar.encodeStringElement(descriptorVar, 0, name);
        compositeEncoderVar.encodeStringElement(descriptorVar, 1, appleMusicSongAttributesVar.artistName);

        // A null element is omitted unless the format asks for defaults, and a non-null one is
        // always written. For example, with defaults not encoded and albumName null, the output
        // has no albumName element.
        if (compositeEncoderVar.shouldEncodeElementDefault(descriptorVar, 2) || albumName != null) {
            compositeEncoderVar.encodeNullableSerializableElement(descriptorVar, 2, StringSerializer.INSTANCE, albumName);
        }
        if (compositeEncoderVar.shouldEncodeElementDefault(descriptorVar, 3) || artwork != null) {
            compositeEncoderVar.encodeNullableSerializableElement(descriptorVar, 3, AppleMusicArtworkSerializer.INSTANCE, artwork);
        }
        if (compositeEncoderVar.shouldEncodeElementDefault(descriptorVar, 4) || url != null) {
            compositeEncoderVar.encodeNullableSerializableElement(descriptorVar, 4, StringSerializer.INSTANCE, url);
        }
        if (compositeEncoderVar.shouldEncodeElementDefault(descriptorVar, 5) || durationInMillis != null) {
            compositeEncoderVar.encodeNullableSerializableElement(descriptorVar, 5, LongSerializer.INSTANCE, durationInMillis);
        }

        compositeEncoderVar.endStructure(descriptorVar);
    }
}
