/*
 * Value pair of two brushes, with equality and hash taken from both.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.internal.Intrinsics;

public final class RangePair {
    public final Brush first;
    public final Brush second;

    public RangePair(Brush brush, Brush brush2) {
        this.first = brush;
        this.second = brush2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof RangePair)) {
            return false;
        }
        RangePair other = (RangePair) obj;
        if (!Intrinsics.areEqual(this.first, other.first) || !Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × first hash + second hash, so swapping the two brushes usually changes
        // it.
        int firstHash = this.first.hashCode() * 31;
        return this.second.hashCode() + firstHash;
    }
}
