package unnamed;

import java.util.Map;

public final class ImageValue {
    public final CachedImage image;
    public final Map extras;

    public ImageValue(CachedImage image, Map map) {
        this.image = image;
        // extras is stored as converted by toImmutableMap, and equality compares that converted
        // map.
        this.extras = MapUtils.toImmutableMap(map);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageValue) {
            ImageValue other = (ImageValue) obj;
            if (Intrinsics.K(this.image, other.image) && Intrinsics.K(this.extras, other.extras)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Combines both fields that equals compares: image hash times 31, plus the extras hash.
        return this.extras.hashCode() + (this.image.hashCode() * 31);
    }

    public final String toString() {
        return "Value(image=" + this.image + ", extras=" + this.extras + ")";
    }
}
