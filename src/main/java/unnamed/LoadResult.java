/*
 * Holds the outcome of loading a LottieComposition: either the composition or the Throwable that
 * stopped it, with each constructor setting one and nulling the other.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import java.util.Arrays;

public final class LoadResult {
    public final Throwable error;
    public final LottieComposition value;

    public LoadResult(LottieComposition loadedValue) {
        this.value = loadedValue;
        this.error = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LoadResult) {
            LoadResult result = (LoadResult) other;
            LottieComposition loadedValue = this.value;
            // Successful results match only when both hold the same composition instance.
            if (loadedValue != null && loadedValue == result.value) {
                return true;
            }
            Throwable throwable = this.error;
            if (throwable != null && result.error != null) {
                // Failures match by toString, so two separate exceptions with the same type and
                // message count as equal; hashCode hashes the same string to stay consistent.
                return throwable.toString().equals(result.error.toString());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }

    public LoadResult(Throwable error) {
        this.error = error;
        this.value = null;
    }
}
