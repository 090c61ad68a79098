// The owner that ValueProvider2 reads (ActionTask 12 reads it too): its value Y, and B(), which gives it.
package unnamed;

public final class am5 {
    public final Object Y;

    public am5(Object value) {
        this.Y = value;
    }

    public Object B() {
        return Y;
    }
}
