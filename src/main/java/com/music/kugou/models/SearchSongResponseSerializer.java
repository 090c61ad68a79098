/*
 * Converts the top-level song search response: status and errcode integers, an error string and a
 * nested data object. All four elements are required, so encoding writes each one unconditionally.
 * Decoding reads the elements in any order, marks each in a presence mask and delegates the data
 * element to SearchSongDataSerializer, which in turn handles the info list.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SearchSongResponseSerializer implements GeneratedSerializer {
    public static final SearchSongResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SearchSongResponseSerializer searchSongResponseSerializer = new SearchSongResponseSerializer();
        INSTANCE = searchSongResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.music.kugou.models.SearchSongResponse", searchSongResponseSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("errcode", false);
        pluginGeneratedSerialDescriptor.addElement("error", false);
        // None of the four elements is optional, which is why serialize has no
        // shouldEncodeElementDefault checks.
        pluginGeneratedSerialDescriptor.addElement("data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The fourth entry reuses the Data serializer singleton, which ties this format to that
        // class's descriptor.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, SearchSongDataSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        SearchSongResponse.Data data = null;
        String error = null;
        int errorCode = 0;
        int status = 0;
        // Bits 1, 2, 4 and 8 stand for status, errcode, error and data; a complete response gives
        // 15.
        int fieldMask = 0;
        boolean hasMore = true;
        while (hasMore) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                hasMore = false;
            } else if (index == 0) {
                status = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                fieldMask |= 1;
            } else if (index == 1) {
                errorCode = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                fieldMask |= 2;
            } else if (index == 2) {
                error = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                fieldMask |= 4;
            } else {
                if (index != 3) {
                    // Indices beyond 3 abort decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                // The nested object goes through the Data serializer, with the previous value as
                // the old value for a repeated data key.
                data = (SearchSongResponse.Data) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, SearchSongDataSerializer.INSTANCE, data);
                fieldMask |= 8;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // If data never appeared, it stays null and its bit stays clear in the mask passed to the
        // constructor.
        return new SearchSongResponse(fieldMask, status, errorCode, error, data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SearchSongResponse searchSongResponse = (SearchSongResponse) obj;
        // Null check on the cast argument, so a null response fails before beginStructure.
        searchSongResponse.getClass();
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Element order here matches descriptor indices 0 to 3 and must keep doing so.
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 0, searchSongResponse.status);
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 1, searchSongResponse.errorCode);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, searchSongResponse.error);
        // Encoding the nested object recurses into SearchSongDataSerializer.serialize.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, SearchSongDataSerializer.INSTANCE, searchSongResponse.data);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }
}
