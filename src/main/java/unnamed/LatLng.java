/*
 * Immutable latitude and longitude pair of floats, range-checked when built, with equality, hash
 * and text taken from both values.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class LatLng implements CoordinateSource {
    public final float latitude;
    public final float longitude;

    public LatLng(float latitude, float longitude) {
        // Both bounds are inclusive, so (90, -180) is accepted, while a latitude of 90.5, or NaN,
        // which fails every comparison, is rejected by Assertions.checkArgument.
        Assertions.checkArgument(latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f, "Invalid latitude or longitude");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LatLng.class == obj.getClass()) {
            LatLng other = (LatLng) obj;
            if (this.latitude == other.latitude && this.longitude == other.longitude) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked out as (527 + hash(latitude)) * 31 + hash(longitude), using the same two fields
        // that equals compares.
        return Float.hashCode(this.longitude) + (527 + Float.hashCode(this.latitude)) * 31;
    }

    @Override
    public final String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }
}
