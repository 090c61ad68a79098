// The counter ActionTask 12 finds in am5.Y: get() gives its count, and 0 means idle.
package unnamed;

public final class o60 {
    private final int count;

    public o60(int count) {
        this.count = count;
    }

    public int get() {
        return count;
    }
}
