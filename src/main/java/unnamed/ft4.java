// The owner ActionTask 5 hands an element to: its c takes the element through i(element).
package unnamed;

public final class ft4 {
    public final Sink c;

    public ft4(Sink c) {
        this.c = c;
    }

    public interface Sink {
        void i(xq4 element);
    }
}
