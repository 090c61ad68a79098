/*
 * Mutable number holder whose public long field longValue returns.
 */
package unnamed;

public final class LongHolder extends NumberHolder {
    public long value;

    public long longValue() {
        return value;
    }
}
