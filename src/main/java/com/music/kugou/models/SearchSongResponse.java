// Kugou song-search reply: status, error code and message, and the found songs.
package com.music.kugou.models;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SearchSongResponse {
    public final int status;
    public final int errorCode;
    public final String error;
    public final Data data;

    public SearchSongResponse(int seen, int status, int errorCode, String error, Data data) {
        if ((seen & 15) != 15) PluginExceptionsKt.throwMissingFieldException(seen, 15, SearchSongResponseSerializer.INSTANCE.getDescriptor());
        this.status = status;
        this.errorCode = errorCode;
        this.error = error;
        this.data = data;
    }

    public static final class Data {
        public static final Companion Companion = new Companion();

        public static final class Companion {
        }

        public static final Lazy[] childSerializers = {LazyKt.lazy(() -> new ArrayListSerializer(SearchSongInfoSerializer.INSTANCE))};
        public final List<Info> info;

        public Data(int seen, List<Info> info) {
            if ((seen & 1) != 1) PluginExceptionsKt.throwMissingFieldException(seen, 1, SearchSongDataSerializer.INSTANCE.getDescriptor());
            this.info = info;
        }

        public static final class Info {
            public final String hash;
            public final String songName;
            public final int duration;
            public final String singerName;

            public Info(int seen, String hash, String songName, int duration, String singerName) {
                if ((seen & 3) != 3) PluginExceptionsKt.throwMissingFieldException(seen, 3, SearchSongInfoSerializer.INSTANCE.getDescriptor());
                this.hash = hash;
                this.duration = duration;
                this.songName = (seen & 4) == 0 ? "" : songName;
                this.singerName = (seen & 8) == 0 ? "" : singerName;
            }
        }
    }
}
