package unnamed;

/** A span of values from start to end, whose fraction a value is (DispatchingThunk case 9). */
public final class FloatSpan {
    public final float start;
    public final float end;

    public FloatSpan(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
