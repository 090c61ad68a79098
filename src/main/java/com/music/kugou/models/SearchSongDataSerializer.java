/*
 * Converts the data wrapper of a song search response, a structure with one required element named
 * info that holds a list. Both directions take the list serializer from the lazily built
 * childSerializers array on SearchSongResponse.Data, so it is resolved on first use. Decoding
 * loops over element indices, keeps the last list read and passes it with a presence mask to the
 * Data constructor.
 */
package com.music.kugou.models;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SearchSongDataSerializer implements GeneratedSerializer {
    public static final SearchSongDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SearchSongDataSerializer searchSongDataSerializer = new SearchSongDataSerializer();
        INSTANCE = searchSongDataSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.music.kugou.models.SearchSongResponse.Data", searchSongDataSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("info", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // getValue forces the lazy entry, so the list serializer is created at the first call to
        // this method, to deserialize or to serialize.
        return new KSerializer[]{(KSerializer) SearchSongResponse.Data.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        Lazy[] serializers = SearchSongResponse.Data.childSerializers;
        int fieldMask = 0;
        boolean hasMore = true;
        List list = null;
        while (hasMore) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                hasMore = false;
            } else {
                // Index 0 is the only valid element; any other index apart from the done marker -1
                // throws.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The list decoded so far is handed back as the old value when info appears more
                // than once.
                list = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, (KSerializer) serializers[0].getValue(), list);
                // Plain assignment works because bit 0 is the only bit this mask can hold.
                fieldMask = 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // If info never appeared, list stays null and the mask is 0.
        return new SearchSongResponse.Data(fieldMask, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SearchSongResponse.Data data = (SearchSongResponse.Data) obj;
        data.getClass();
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, (KSerializer) SearchSongResponse.Data.childSerializers[0].getValue(), data.info);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }
}
