/*
 * Value key over three Shapes. equals compares each pair with Intrinsics.areEqual, and hashCode
 * folds them as (first * 31 + second) * 31 + third, so equal keys hash alike. hashCode needs all
 * three to be non-null, while equals also accepts nulls.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

public final class TripleKey {
    public final Shape first;
    public final Shape second;
    public final Shape third;

    public TripleKey(Shape first, Shape second, Shape third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof TripleKey)) return false;
        TripleKey other = (TripleKey) obj;
        return Intrinsics.areEqual(this.first, other.first) && 
               Intrinsics.areEqual(this.second, other.second) && 
               Intrinsics.areEqual(this.third, other.third);
    }

    @Override
    public final int hashCode() {
        return this.third.hashCode() + ((this.second.hashCode() + (this.first.hashCode() * 31)) * 31);
    }
}
