/*
 * Evaluates one of eight color-space transfer curves over the parameters held in a g79, with
 * caseIndex choosing the curve. Cases 0, 1, 4 and 5 hand off to t71. Cases 2 and 3 compute a power
 * curve with a linear foot inline, and case 6 and the default compute their inverses.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class CurveFunction implements DoubleFunction {
    public final int caseIndex;
    public final g79 curve;

    public CurveFunction(TransferParameters parameters, int caseIndex) {
        this(new g79(parameters), caseIndex);
    }

    public CurveFunction(g79 curve, int caseIndex) {
        this.caseIndex = caseIndex;
        this.curve = curve;
    }

    @Override
    public final double invoke(double value) {
        g79 c = this.curve;
        switch (this.caseIndex) {
            case 0: {
                float[] table = t71.a;
                return t71.a(c, value);
            }
            case 1: {
                float[] table = t71.a;
                return t71.c(c, value);
            }
            case 2: {
                // Below the break point e the curve is linear with slope d. For example, with d =
                // 0.5 and e = 0.1, an input of 0.05 returns 0.025.
                if (value >= c.e) {
                    return Math.pow((c.b * value) + c.c, c.a);
                }
                return value * c.d;
            }
            case 3: {
                if (value >= c.e) {
                    return Math.pow((c.b * value) + c.c, c.a) + c.f;
                }
                return (value * c.d) + c.g;
            }
            case 4: {
                float[] table = t71.a;
                return t71.b(c, value);
            }
            case 5: {
                float[] table = t71.a;
                return t71.d(c, value);
            }
            case 6: {
                // d * e is where case 2's linear part ends, so each input maps back through the
                // matching piece.
                if (value >= c.d * c.e) {
                    return (Math.pow(value, 1.0d / c.a) - c.c) / c.b;
                }
                return value / c.d;
            }
            default: {
                if (value >= c.d * c.e) {
                    return (Math.pow(value - c.f, 1.0d / c.a) - c.c) / c.b;
                }
                return (value - c.g) / c.d;
            }
        }
    }
}
