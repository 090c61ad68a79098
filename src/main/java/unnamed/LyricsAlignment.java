// Where the lyrics' lines stand: left, centre or right (the ordinals LyricLineRenderer maps to text alignments).
package unnamed;

public enum LyricsAlignment {
    LEFT,
    CENTER,
    RIGHT
}
