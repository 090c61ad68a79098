// Kugou lyrics-search reply: the lyric candidates found for a song.
package com.music.kugou.models;

import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SearchLyricsResponse {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final List<Candidate> candidates;

    public SearchLyricsResponse(List<Candidate> candidates) {
        this.candidates = candidates;
    }

    public static final class Candidate {
        public final long id;
        public final String productFrom;
        public final long duration;
        public final String accessKey;
        public final String song;
        public final String singer;

        public Candidate(int seen, long id, String productFrom, long duration, String accessKey, String song, String singer) {
            if ((seen & 15) != 15) PluginExceptionsKt.throwMissingFieldException(seen, 15, SearchLyricsCandidateSerializer.INSTANCE.getDescriptor());
            this.id = id;
            this.productFrom = productFrom;
            this.duration = duration;
            this.accessKey = accessKey;
            this.song = song;
            this.singer = singer;
        }
    }
}
