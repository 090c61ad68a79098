// The scope of the list item a lyric line is drawn in (LyricLineRenderer only compares it between passes).
package unnamed;

public final class ItemScope {
}
