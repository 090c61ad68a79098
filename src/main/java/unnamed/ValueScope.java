// The default value that ListenTogetherMapper's kinds 2 and 3 box (through PackedValues.convert) as a PackedValue:
// zero, the packed value with both halves 0.
package unnamed;

public final class ValueScope {
    public static final Long defaultValue = 0L;

    private ValueScope() {
    }
}
