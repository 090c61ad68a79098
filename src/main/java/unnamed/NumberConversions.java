// ToUint16 of a number: its low 16 bits after truncation.
package unnamed;

public final class NumberConversions {
    public static int toUint16(double value) {
        return ScriptRuntime.toUint16(value);
    }
}
