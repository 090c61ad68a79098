// The value ActionTask 4 hands its x35 target: k() makes one.
package unnamed;

public final class r12 {
    private r12() {
    }

    public static r12 k() {
        return new r12();
    }
}
