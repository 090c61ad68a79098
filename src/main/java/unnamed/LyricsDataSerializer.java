/*
 * Converts LyricsData to and from kotlinx.serialization structures using one shared 14-element
 * descriptor built in the static initializer. childSerializers gives the per-element serializers
 * in descriptor order. deserialize reads elements in whatever order the decoder reports them. It
 * keeps each value in a local, records in a bitmask which indices were seen, and hands the values
 * and the mask to the LyricsData constructor. serialize always writes id, and writes each other
 * element only when it is non-null or when the encoder asks for default values to be written.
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

import com.music.unison.models.LyricsData;

public final class LyricsDataSerializer implements GeneratedSerializer {

    /**
     * Single stateless instance; it and the descriptor are created together in the static block,
     * and the descriptor keeps a reference back to this serializer.
     */
    public static final LyricsDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LyricsDataSerializer serializer = new LyricsDataSerializer();
        INSTANCE = serializer;
        // The element count 14 must equal the number of addElement calls, and each element's
        // position must match the index constants used in deserialize, serialize and
        // childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.music.unison.models.LyricsData", serializer, 14);
        // Only id is registered as non-optional (false); the other 13 are optional (true), so a
        // format may leave them out and decoding then keeps their null starting values.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("videoId", true);
        pluginGeneratedSerialDescriptor.addElement("song", true);
        pluginGeneratedSerialDescriptor.addElement("artist", true);
        pluginGeneratedSerialDescriptor.addElement("album", true);
        pluginGeneratedSerialDescriptor.addElement("lyrics", true);
        pluginGeneratedSerialDescriptor.addElement("format", true);
        pluginGeneratedSerialDescriptor.addElement("language", true);
        pluginGeneratedSerialDescriptor.addElement("syncType", true);
        pluginGeneratedSerialDescriptor.addElement("score", true);
        pluginGeneratedSerialDescriptor.addElement("effectiveScore", true);
        pluginGeneratedSerialDescriptor.addElement("voteCount", true);
        pluginGeneratedSerialDescriptor.addElement("confidence", true);
        pluginGeneratedSerialDescriptor.addElement("duration", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returned in descriptor order. Index 0 is the non-nullable long id, and every other entry
        // is wrapped with BuiltinSerializersKt.getNullable. voteCount is the only Int element; score,
        // effectiveScore and duration use the double serializer, and confidence is a string.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer videoIdSer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer songSer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer artistSer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer albumSer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer lyricsSer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer formatSer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer languageSer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer syncTypeSer = BuiltinSerializersKt.getNullable(stringSerializer);
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        KSerializer scoreSer = BuiltinSerializersKt.getNullable(doubleSerializer);
        KSerializer effectiveScoreSer = BuiltinSerializersKt.getNullable(doubleSerializer);
        KSerializer voteCountSer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer confidenceSer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer durationSer = BuiltinSerializersKt.getNullable(doubleSerializer);
        // The array position of each serializer is its element index, so reordering this array
        // without reordering the descriptor would decode fields with the wrong type.
        return new KSerializer[]{LongSerializer.INSTANCE, videoIdSer, songSer, artistSer, albumSer, lyricsSer, formatSer, languageSer, syncTypeSer, scoreSer, effectiveScoreSer, voteCountSer, confidenceSer, durationSer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = LyricsDataSerializer.descriptor;
        // Every element read between beginStructure and endStructure goes through this
        // CompositeDecoder; the descriptor passed must be the same one used by the encoder side.
        CompositeDecoder input = decoder.beginStructure(descriptor);
        long id = 0L;
        String videoId = null, song = null, artist = null, album = null, lyrics = null;
        String format = null, language = null, syncType = null, confidence = null;
        Double score = null, effectiveScore = null, duration = null;
        Integer voteCount = null;
        // Bit i is set once element i has been read; for example, reading only id and song gives 1
        // | 4 = 5, which is passed as the first constructor argument.
        int bitMask = 0;
        int looping = 1;
        while (looping != 0) {
            // decodeElementIndex yields -1 when the structure has no more elements, which ends the
            // loop; any other value is an element index from the descriptor.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1: looping = 0; break;
                // id is read as a primitive long; if it never appears, the local keeps 0L and bit
                // 0 stays clear in the mask.
                case 0: id = input.decodeLongElement(descriptor, 0); bitMask |= 1; break;
                // The current local is passed as the previous value, and a repeated element simply
                // overwrites it, so the last occurrence wins.
                case 1: videoId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, videoId); bitMask |= 2; break;
                case 2: song = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, song); bitMask |= 4; break;
                case 3: artist = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, artist); bitMask |= 8; break;
                case 4: album = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, album); bitMask |= 16; break;
                case 5: lyrics = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, lyrics); bitMask |= 32; break;
                case 6: format = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, format); bitMask |= 64; break;
                case 7: language = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, language); bitMask |= 128; break;
                case 8: syncType = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, syncType); bitMask |= 256; break;
                case 9: score = (Double) input.decodeNullableSerializableElement(descriptor, 9, DoubleSerializer.INSTANCE, score); bitMask |= 512; break;
                case 10: effectiveScore = (Double) input.decodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, effectiveScore); bitMask |= 1024; break;
                // voteCount is the only Int element, so it is decoded with IntSerializer and cast
                // to Integer; a mismatched serializer here would fail the cast.
                case 11: voteCount = (Integer) input.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, voteCount); bitMask |= 2048; break;
                case 12: confidence = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, confidence); bitMask |= 4096; break;
                case 13: duration = (Double) input.decodeNullableSerializableElement(descriptor, 13, DoubleSerializer.INSTANCE, duration); bitMask |= 8192; break;
                // Any other index is an unknown field.
                default: throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure; it is skipped
        // if an element throws while decoding.
        input.endStructure(descriptor);
        // The bitmask goes first, followed by the values in descriptor order; this argument order
        // must match the LyricsData constructor exactly.
        return new LyricsData(bitMask, id, videoId, song, artist, album, lyrics, format, language, syncType,
                score, effectiveScore, voteCount, confidence, duration);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same static descriptor used by serialize and deserialize.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a LyricsData fails this cast with ClassCastException.
        LyricsData lyricsData = (LyricsData) value;
        // Calling getClass throws NullPointerException for a null value before any output is
        // written.
        lyricsData.getClass();
        SerialDescriptor descriptor = LyricsDataSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // id has no null check and is always written as element 0.
        output.encodeLongElement(descriptor, 0, lyricsData.id);
        String videoId = lyricsData.videoId;
        // A null field is left out unless the encoder's shouldEncodeElementDefault returns true
        // for that index; for example, with a null song and an encoder that skips defaults, no
        // song element appears, and decoding it back leaves song null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || videoId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, videoId);
        }
        String song = lyricsData.song;
        if (output.shouldEncodeElementDefault(descriptor, 2) || song != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, song);
        }
        String artist = lyricsData.artist;
        if (output.shouldEncodeElementDefault(descriptor, 3) || artist != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, artist);
        }
        String album = lyricsData.album;
        if (output.shouldEncodeElementDefault(descriptor, 4) || album != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, album);
        }
        String lyrics = lyricsData.lyrics;
        if (output.shouldEncodeElementDefault(descriptor, 5) || lyrics != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, lyrics);
        }
        String format = lyricsData.format;
        if (output.shouldEncodeElementDefault(descriptor, 6) || format != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, format);
        }
        String language = lyricsData.language;
        if (output.shouldEncodeElementDefault(descriptor, 7) || language != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, language);
        }
        String syncType = lyricsData.syncType;
        if (output.shouldEncodeElementDefault(descriptor, 8) || syncType != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, syncType);
        }
        Double score = lyricsData.score;
        if (output.shouldEncodeElementDefault(descriptor, 9) || score != null) {
            output.encodeNullableSerializableElement(descriptor, 9, DoubleSerializer.INSTANCE, score);
        }
        Double effectiveScore = lyricsData.effectiveScore;
        if (output.shouldEncodeElementDefault(descriptor, 10) || effectiveScore != null) {
            output.encodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, effectiveScore);
        }
        Integer voteCount = lyricsData.voteCount;
        if (output.shouldEncodeElementDefault(descriptor, 11) || voteCount != null) {
            output.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, voteCount);
        }
        String confidence = lyricsData.confidence;
        if (output.shouldEncodeElementDefault(descriptor, 12) || confidence != null) {
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, confidence);
        }
        Double duration = lyricsData.duration;
        if (output.shouldEncodeElementDefault(descriptor, 13) || duration != null) {
            output.encodeNullableSerializableElement(descriptor, 13, DoubleSerializer.INSTANCE, duration);
        }
        // Closes the structure opened by beginStructure; every element write must happen before
        // this call.
        output.endStructure(descriptor);
    }
}
