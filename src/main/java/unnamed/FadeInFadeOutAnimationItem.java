/*
 * Value holder pairing a snackbar key with a three-argument transition, with equality and hashing
 * defined over both.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FadeInFadeOutAnimationItem {
    public final Object key;
    public final Function3 transition;

    public FadeInFadeOutAnimationItem(SnackbarData key, Function3 transition) {
        this.key = key;
        this.transition = transition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeInFadeOutAnimationItem)) {
            return false;
        }
        FadeInFadeOutAnimationItem other = (FadeInFadeOutAnimationItem) obj;
        // Keys are compared with Intrinsics.areEqual, but transitions only by identity.
        if (Intrinsics.areEqual(this.key, other.key)) {
            return this.transition == other.transition;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object key = this.key;
        // The hash is 31 times the key hash plus the transition hash, with a null key counting as
        // 0: key hash 2 and transition hash 5 give 67. Items that are equal share one transition
        // object, so their hashes agree.
        return this.transition.hashCode() + ((key == null ? 0 : key.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")";
    }
}
