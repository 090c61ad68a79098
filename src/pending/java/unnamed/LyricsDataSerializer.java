package unnamed;

import com.music.unison.models.LyricsData;

/**
 * Serializer for LyricsData with fourteen elements. An element's index must agree across the
 * descriptor, childSerializers, deserialize and serialize, so inserting or reordering a field
 * means changing all four together.
 */
public final class LyricsDataSerializer implements ObjectSerializer {

    public static final LyricsDataSerializer INSTANCE;
    private static final ClassDescriptor descriptor;

    static {
        LyricsDataSerializer serializer = new LyricsDataSerializer();
        INSTANCE = serializer;
        // The last argument is the element count and must equal the number of addElement calls
        // below, 14.
        GeneratedClassDescriptor pluginGeneratedSerialDescriptor = new GeneratedClassDescriptor("com.music.unison.models.LyricsData", serializer, 14);
        // id is the only element flagged false, and the only one serialize writes unconditionally.
        // The other thirteen are flagged true and are skipped when null.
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
    public final ValueSerializer[] childSerializers() {
        // Returned in descriptor order. Index 0 is the non-nullable long id, and every other entry
        // is wrapped with ListFactory.nullable. voteCount is the only Int element; score,
        // effectiveScore and duration use the double serializer, and confidence is a string.
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        ValueSerializer videoIdSer = ListFactory.nullable(stringSerializer);
        ValueSerializer songSer = ListFactory.nullable(stringSerializer);
        ValueSerializer artistSer = ListFactory.nullable(stringSerializer);
        ValueSerializer albumSer = ListFactory.nullable(stringSerializer);
        ValueSerializer lyricsSer = ListFactory.nullable(stringSerializer);
        ValueSerializer formatSer = ListFactory.nullable(stringSerializer);
        ValueSerializer languageSer = ListFactory.nullable(stringSerializer);
        ValueSerializer syncTypeSer = ListFactory.nullable(stringSerializer);
        DoubleValueSerializer doubleSerializer = DoubleValueSerializer.INSTANCE;
        ValueSerializer scoreSer = ListFactory.nullable(doubleSerializer);
        ValueSerializer effectiveScoreSer = ListFactory.nullable(doubleSerializer);
        ValueSerializer voteCountSer = ListFactory.nullable(IntValueSerializer.INSTANCE);
        ValueSerializer confidenceSer = ListFactory.nullable(stringSerializer);
        ValueSerializer durationSer = ListFactory.nullable(doubleSerializer);
        return new ValueSerializer[]{LongValueSerializer.INSTANCE, videoIdSer, songSer, artistSer, albumSer, lyricsSer, formatSer, languageSer, syncTypeSer, scoreSer, effectiveScoreSer, voteCountSer, confidenceSer, durationSer};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ClassDescriptor descriptor = LyricsDataSerializer.descriptor;
        StructureDecoder input = decoder.beginStructure(descriptor);
        long id = 0L;
        String videoId = null, song = null, artist = null, album = null, lyrics = null;
        String format = null, language = null, syncType = null, confidence = null;
        Double score = null, effectiveScore = null, duration = null;
        Integer voteCount = null;
        // Bit n is set once element n has been read, so the constructor can tell a missing field
        // from one decoded as null. Reading only id and lyrics gives 1 | 32 = 33.
        int bitMask = 0;
        int looping = 1;
        while (looping != 0) {
            // -1 ends the loop, and any index outside 0..13 goes to the default branch.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1: looping = 0; break;
                case 0: id = input.decodeLongElement(descriptor, 0); bitMask |= 1; break;
                // The field's current value is passed as the last argument, so if an element
                // repeats, the earlier result is what gets passed.
                case 1: videoId = (String) input.decodeNullableElement(descriptor, 1, StringValueSerializer.INSTANCE, videoId); bitMask |= 2; break;
                case 2: song = (String) input.decodeNullableElement(descriptor, 2, StringValueSerializer.INSTANCE, song); bitMask |= 4; break;
                case 3: artist = (String) input.decodeNullableElement(descriptor, 3, StringValueSerializer.INSTANCE, artist); bitMask |= 8; break;
                case 4: album = (String) input.decodeNullableElement(descriptor, 4, StringValueSerializer.INSTANCE, album); bitMask |= 16; break;
                case 5: lyrics = (String) input.decodeNullableElement(descriptor, 5, StringValueSerializer.INSTANCE, lyrics); bitMask |= 32; break;
                case 6: format = (String) input.decodeNullableElement(descriptor, 6, StringValueSerializer.INSTANCE, format); bitMask |= 64; break;
                case 7: language = (String) input.decodeNullableElement(descriptor, 7, StringValueSerializer.INSTANCE, language); bitMask |= 128; break;
                case 8: syncType = (String) input.decodeNullableElement(descriptor, 8, StringValueSerializer.INSTANCE, syncType); bitMask |= 256; break;
                case 9: score = (Double) input.decodeNullableElement(descriptor, 9, DoubleValueSerializer.INSTANCE, score); bitMask |= 512; break;
                case 10: effectiveScore = (Double) input.decodeNullableElement(descriptor, 10, DoubleValueSerializer.INSTANCE, effectiveScore); bitMask |= 1024; break;
                case 11: voteCount = (Integer) input.decodeNullableElement(descriptor, 11, IntValueSerializer.INSTANCE, voteCount); bitMask |= 2048; break;
                case 12: confidence = (String) input.decodeNullableElement(descriptor, 12, StringValueSerializer.INSTANCE, confidence); bitMask |= 4096; break;
                case 13: duration = (Double) input.decodeNullableElement(descriptor, 13, DoubleValueSerializer.INSTANCE, duration); bitMask |= 8192; break;
                // The return null is reached only if throwUnknownField returns normally.
                default: ColorCurve.throwUnknownField(index); return null;
            }
        }
        input.endStructure(descriptor);
        // The mask records which elements were present, including id. An absent id is still passed
        // as 0.
        return new LyricsData(bitMask, id, videoId, song, artist, album, lyrics, format, language, syncType,
                score, effectiveScore, voteCount, confidence, duration);
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        LyricsData lyricsData = (LyricsData) value;
        // Throws NullPointerException for a null value before anything is written.
        lyricsData.getClass();
        ClassDescriptor descriptor = LyricsDataSerializer.descriptor;
        StructureEncoder output = encoder.beginStructure(descriptor);
        // id is always written, whatever shouldEncodeDefaults returns.
        output.encodeLongElement(descriptor, 0, lyricsData.id);
        String videoId = lyricsData.videoId;
        // A null field counts as the default and is omitted unless the encoder asks for defaults,
        // while a non-null value is always written. The same rule applies to every nullable
        // element below.
        if (output.shouldEncodeDefaults(descriptor) || videoId != null) {
            output.encodeNullableElement(descriptor, 1, StringValueSerializer.INSTANCE, videoId);
        }
        String song = lyricsData.song;
        if (output.shouldEncodeDefaults(descriptor) || song != null) {
            output.encodeNullableElement(descriptor, 2, StringValueSerializer.INSTANCE, song);
        }
        String artist = lyricsData.artist;
        if (output.shouldEncodeDefaults(descriptor) || artist != null) {
            output.encodeNullableElement(descriptor, 3, StringValueSerializer.INSTANCE, artist);
        }
        String album = lyricsData.album;
        if (output.shouldEncodeDefaults(descriptor) || album != null) {
            output.encodeNullableElement(descriptor, 4, StringValueSerializer.INSTANCE, album);
        }
        String lyrics = lyricsData.lyrics;
        if (output.shouldEncodeDefaults(descriptor) || lyrics != null) {
            output.encodeNullableElement(descriptor, 5, StringValueSerializer.INSTANCE, lyrics);
        }
        String format = lyricsData.format;
        if (output.shouldEncodeDefaults(descriptor) || format != null) {
            output.encodeNullableElement(descriptor, 6, StringValueSerializer.INSTANCE, format);
        }
        String language = lyricsData.language;
        if (output.shouldEncodeDefaults(descriptor) || language != null) {
            output.encodeNullableElement(descriptor, 7, StringValueSerializer.INSTANCE, language);
        }
        String syncType = lyricsData.syncType;
        if (output.shouldEncodeDefaults(descriptor) || syncType != null) {
            output.encodeNullableElement(descriptor, 8, StringValueSerializer.INSTANCE, syncType);
        }
        Double score = lyricsData.score;
        if (output.shouldEncodeDefaults(descriptor) || score != null) {
            output.encodeNullableElement(descriptor, 9, DoubleValueSerializer.INSTANCE, score);
        }
        Double effectiveScore = lyricsData.effectiveScore;
        if (output.shouldEncodeDefaults(descriptor) || effectiveScore != null) {
            output.encodeNullableElement(descriptor, 10, DoubleValueSerializer.INSTANCE, effectiveScore);
        }
        Integer voteCount = lyricsData.voteCount;
        if (output.shouldEncodeDefaults(descriptor) || voteCount != null) {
            output.encodeNullableElement(descriptor, 11, IntValueSerializer.INSTANCE, voteCount);
        }
        String confidence = lyricsData.confidence;
        if (output.shouldEncodeDefaults(descriptor) || confidence != null) {
            output.encodeNullableElement(descriptor, 12, StringValueSerializer.INSTANCE, confidence);
        }
        Double duration = lyricsData.duration;
        if (output.shouldEncodeDefaults(descriptor) || duration != null) {
            output.encodeNullableElement(descriptor, 13, DoubleValueSerializer.INSTANCE, duration);
        }
        output.endStructure(descriptor);
    }
}
