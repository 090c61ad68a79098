package unnamed;

public final class UnpairedSurrogateException
extends IllegalArgumentException {
    /**
     * Unchecked, and a catch for IllegalArgumentException also catches it.
     */
    public UnpairedSurrogateException(int n, int n2) {
        super(MessageBuilder.build(n, n2, "Unpaired surrogate at index ", " of "));
    }
}
