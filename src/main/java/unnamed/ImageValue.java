/*
 * Value pair of a Coil image and its extras map, compared by content: equals needs both fields
 * equal, hashCode mixes them, and toString prints both.
 */
package unnamed;

import coil3.Image;
import coil3.util.Collections_jvmCommonKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ImageValue {
    public final Image image;
    public final Map extras;

    public ImageValue(Image image, Map map) {
        this.image = image;
        // Extras are stored as returned by toImmutableMap, so equality and hashing work on that
        // map.
        this.extras = Collections_jvmCommonKt.toImmutableMap(map);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageValue) {
            ImageValue other = (ImageValue) obj;
            if (Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.extras, other.extras)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The image hash is weighted by 31 before the extras hash is added, so an image hash of 2
        // with an extras hash of 5 gives 67.
        return this.extras.hashCode() + (this.image.hashCode() * 31);
    }

    public final String toString() {
        return "Value(image=" + this.image + ", extras=" + this.extras + ")";
    }
}
