/*
 * Lets a Kotlin one-argument function serve as a DoubleUnaryOperator by boxing each double
 * argument and unboxing the Number the function returns.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int variant;
    public final Function1 function;

    public DoubleFunctionAdapter(int i, Function1 mapper) {
        this.variant = i;
        this.function = mapper;
    }

    @Override
    public final double applyAsDouble(double d) {
        switch (this.variant) {
            case 0:
                // The function must return a Number; a null result throws on unboxing, and any
                // other type throws on the cast.
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
