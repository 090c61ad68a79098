/*
 * Interface whose default pick first measures the three states into a long, then passes that value
 * with the same states to apply; implementers supply the other members.
 */
package unnamed;

import androidx.compose.runtime.State;

public interface ChoiceStrategy {
    public default State pick(State primary, State secondary, State tertiary) {
        long value = measure(primary, secondary, tertiary);
        return apply(value, primary, secondary, tertiary);
    }

    long measure(State primary, State secondary, State tertiary);

    State apply(long value, State primary, State secondary, State tertiary);

    State applyAlt(long value, State primary, State secondary, State tertiary);

    boolean isEnabled();

    boolean getAddDefaults();
}
