/*
 * Converts a lyrics search candidate to and from kotlinx.serialization's structured format under
 * six element names. Deserialization reads elements in whatever order the decoder reports them,
 * records each one found in a bit mask and hands the values plus the mask to the Candidate
 * constructor. Serialization writes the four required elements every time, and writes the two
 * nullable ones only when they are set or when the encoder asks for defaults. The descriptor built
 * once in the static block is shared by both directions and fixes the index of every element.
 */
package com.music.kugou.models;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SearchLyricsCandidateSerializer implements GeneratedSerializer {
    public static final SearchLyricsCandidateSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The static block runs once on class load, so INSTANCE and descriptor exist before any
        // call.
        SearchLyricsCandidateSerializer searchLyricsCandidateSerializer = new SearchLyricsCandidateSerializer();
        INSTANCE = searchLyricsCandidateSerializer;
        // Element indices follow addElement order, 0 through 5; the second argument marks an
        // element optional, so only song and singer may be absent from input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.music.kugou.models.SearchLyricsResponse.Candidate", searchLyricsCandidateSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("product_from", false);
        pluginGeneratedSerialDescriptor.addElement("duration", false);
        pluginGeneratedSerialDescriptor.addElement("accesskey", false);
        pluginGeneratedSerialDescriptor.addElement("song", true);
        pluginGeneratedSerialDescriptor.addElement("singer", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The returned array is positional and must line up with the descriptor: index 0 is id as
        // Long, then product_from, duration and accesskey, then the nullable song and singer.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer songSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer singerSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer2 = StringSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, stringSerializer2, longSerializer, stringSerializer2, songSerializer, singerSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        String accessKey = null;
        long duration = 0;
        long id = 0;
        String productFrom = null;
        String singer = null;
        String song = null;
        // Bit n is set when element n was decoded; for example, input carrying only id, duration
        // and song yields 1|4|16 = 21.
        int fieldMask = 0;
        boolean hasMore = true;
        while (hasMore) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                // -1 is the decoder's done marker, which ends the loop once no elements remain.
                case -1:
                    hasMore = false;
                    break;
                case 0:
                    id = compositeDecoder.decodeLongElement(pluginGeneratedSerialDescriptor, 0);
                    fieldMask |= 1;
                    break;
                case 1:
                    productFrom = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    fieldMask |= 2;
                    break;
                case 2:
                    duration = compositeDecoder.decodeLongElement(pluginGeneratedSerialDescriptor, 2);
                    fieldMask |= 4;
                    break;
                case 3:
                    accessKey = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    fieldMask |= 8;
                    break;
                case 4:
                    // The song read so far is passed as the old value, so a repeated key is
                    // decoded against what was already read.
                    song = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, song);
                    fieldMask |= 16;
                    break;
                case 5:
                    singer = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, singer);
                    fieldMask |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Constructor order is mask, id, product_from, duration, accesskey, song, singer, which
        // matches element order after the mask.
        return new SearchLyricsResponse.Candidate(fieldMask, id, productFrom, duration, accessKey, song, singer);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SearchLyricsResponse.Candidate candidate = (SearchLyricsResponse.Candidate) obj;
        // Dereferences the cast value, so a null argument fails here with NullPointerException
        // before any element is written.
        candidate.getClass();
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeEncoder.encodeLongElement(pluginGeneratedSerialDescriptor, 0, candidate.id);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, candidate.productFrom);
        compositeEncoder.encodeLongElement(pluginGeneratedSerialDescriptor, 2, candidate.duration);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 3, candidate.accessKey);
        boolean alwaysEncodeSong = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4);
        String song = candidate.song;
        // Song is written when it is non-null or when the encoder is configured to emit default
        // values; otherwise a null song is left out entirely.
        if (alwaysEncodeSong || song != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, song);
        }
        boolean alwaysEncodeSinger = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5);
        String singer = candidate.singer;
        // Singer follows the same rule as song.
        if (alwaysEncodeSinger || singer != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, singer);
        }
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }
}
