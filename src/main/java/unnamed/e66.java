// A pointer position (ui's Offset) under the shrunk name MultiActionLambda2's kind 26 takes a tap by: a is the packed
// value, x in the high 32 bits.
package unnamed;

public final class e66 {
    public final long a;

    public e66(long packed) {
        this.a = packed;
    }
}
