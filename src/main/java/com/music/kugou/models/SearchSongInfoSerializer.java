/*
 * Converts one song entry of a search response: an int duration, a required hash string, and
 * optional song and singer name strings. Decoding accepts elements in any order, sets bit n in a
 * mask for element n and builds the Info object. Encoding always writes duration and hash, and
 * drops either name when it equals the empty string unless the encoder asks for defaults.
 */
package com.music.kugou.models;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SearchSongInfoSerializer implements GeneratedSerializer {
    public static final SearchSongInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SearchSongInfoSerializer searchSongInfoSerializer = new SearchSongInfoSerializer();
        INSTANCE = searchSongInfoSerializer;
        // Indices run duration 0, hash 1, songname 2, singername 3; only the two name elements are
        // marked optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.music.kugou.models.SearchSongResponse.Data.Info", searchSongInfoSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("duration", false);
        pluginGeneratedSerialDescriptor.addElement("hash", false);
        pluginGeneratedSerialDescriptor.addElement("songname", true);
        pluginGeneratedSerialDescriptor.addElement("singername", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Positional list matching the descriptor: one Int serializer for duration, then three
        // String serializers.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        String singerName = null;
        String songName = null;
        String hash = null;
        int duration = 0;
        // For example, input with only duration and songname gives 1|4 = 5 and leaves hash and
        // singerName null.
        int fieldMask = 0;
        boolean hasMore = true;
        while (hasMore) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                hasMore = false;
            } else if (index == 0) {
                // Duration decodes as an int, so the incoming value must fit in 32 bits.
                duration = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                fieldMask |= 1;
            } else if (index == 1) {
                hash = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                fieldMask |= 2;
            } else if (index == 2) {
                songName = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                fieldMask |= 4;
            } else {
                // Any index past 3 aborts decoding with UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                singerName = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                fieldMask |= 8;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Constructor order is mask, hash, songName, duration, singerName, which is not element
        // order, so keep the two in step when changing either.
        return new SearchSongResponse.Data.Info(fieldMask, hash, songName, duration, singerName);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SearchSongResponse.Data.Info info = (SearchSongResponse.Data.Info) obj;
        // Forces a NullPointerException on a null argument before encoding begins.
        info.getClass();
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 0, info.duration);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, info.hash);
        boolean alwaysEncodeSongName = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2);
        String songName = info.songName;
        // The name is compared by value with the empty string; an empty name is left out unless
        // the encoder is set to emit defaults.
        if (alwaysEncodeSongName || !Intrinsics.areEqual(songName, "")) {
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, songName);
        }
        boolean alwaysEncodeSingerName = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3);
        String singerName = info.singerName;
        // The singer name follows the same rule.
        if (alwaysEncodeSingerName || !Intrinsics.areEqual(singerName, "")) {
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 3, singerName);
        }
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }
}
