// The home rows' thumbnail size setting.
package unnamed;

public enum ThumbnailSize {
    SMALL,
    BIG
}
