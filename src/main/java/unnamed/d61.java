// A float range (start a, end b), under the shrunk name MultiActionLambda2's kind 26 maps a slider's taps into.
package unnamed;

public final class d61 {
    public final float a;
    public final float b;

    public d61(float start, float end) {
        this.a = start;
        this.b = end;
    }
}
