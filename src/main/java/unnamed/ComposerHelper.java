// Builds snapshot state holders for the factories and the text field state.
package unnamed;

public final class ComposerHelper {
    /** A new mutable state holding value, with structural equality (a MutableValue, which the text field state's fields name). */
    public static MutableValue stateOf(Object value) {
        return new MutableValue(value);
    }
}
