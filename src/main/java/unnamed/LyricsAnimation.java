/*
 * Ten lyrics animation styles; NONE has ordinal 0 and METRO_LYRICS 9.
 */
package unnamed;

public enum LyricsAnimation {
    NONE,
    FADE,
    GLOW,
    SLIDE,
    KARAOKE,
    APPLE,
    APPLE_V2,
    VIVIMUSIC_1,
    LYRICS_V2,
    METRO_LYRICS
}
