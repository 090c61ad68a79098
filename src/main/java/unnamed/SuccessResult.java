/*
 * Wraps a WorkManager Data output as a zo4 value whose equality, hashing and text all come from
 * that data.
 */
package unnamed;

import androidx.work.Data;

public final class SuccessResult extends zo4 {
    public final Data outputData;

    public SuccessResult(Data outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((SuccessResult) obj).outputData);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the class name's hash plus the data's hash, so equal data gives
        // equal hashes, which matches equals.
        return this.outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}
