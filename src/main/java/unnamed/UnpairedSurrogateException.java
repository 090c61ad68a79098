/*
 * An IllegalArgumentException whose message gives the index of an unpaired surrogate and a second
 * count.
 */
package unnamed;

public final class UnpairedSurrogateException
extends IllegalArgumentException {
    public UnpairedSurrogateException(int n, int n2) {
        super("Unpaired surrogate at index " + n + " of " + n2);
    }
}
