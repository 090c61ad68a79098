// Unison lyrics entry: the song it belongs to, its lyrics and format, and their scores.
package com.music.unison.models;

import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.LyricsDataSerializer;

public final class LyricsData {
    public final long id;
    public final String videoId, song, artist, album, lyrics, format, language, syncType, confidence;
    public final Double score, effectiveScore, duration;
    public final Integer voteCount;

    public LyricsData(int seen, long id, String videoId, String song, String artist, String album, String lyrics, String format, String language, String syncType,
                      Double score, Double effectiveScore, Integer voteCount, String confidence, Double duration) {
        if ((seen & 1) != 1) PluginExceptionsKt.throwMissingFieldException(seen, 1, LyricsDataSerializer.INSTANCE.getDescriptor());
        this.id = id;
        this.videoId = videoId;
        this.song = song;
        this.artist = artist;
        this.album = album;
        this.lyrics = lyrics;
        this.format = format;
        this.language = language;
        this.syncType = syncType;
        this.score = score;
        this.effectiveScore = effectiveScore;
        this.voteCount = voteCount;
        this.confidence = confidence;
        this.duration = duration;
    }
}
