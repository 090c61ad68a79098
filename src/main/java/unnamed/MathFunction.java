/*
 * Evaluates JavaScript Math functions for Rhino as one Builtin, with functionIndex choosing the
 * operation inside call. Positional arguments are read through ScriptNumbers.argAsNumber and
 * variadic ones through ScriptNumbers.toNumber. Results are boxed by ScriptNumbers.wrap or taken
 * from its shared NaN and zero objects. Many branches settle NaN, infinities and signed zeros
 * themselves, before or instead of calling java.lang.Math.
 */
package unnamed;

import java.io.Serializable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class MathFunction implements Builtin, Serializable {
    /**
     * Indexes 0 to 28 pick specific functions; any other value reaches the default branch, the
     * square root of the sum of squares.
     */
    public final int functionIndex;

    public MathFunction(int functionIndex) {
        this.functionIndex = functionIndex;
    }

    @Override
    public final Object call(Context context, Scriptable scope, Scriptable thisObject, Object[] args) {
        switch (functionIndex) {
            case 0: {
                // log2
                double value = ScriptNumbers.argAsNumber(0, args);
                // Scaling the natural log by 1/ln 2 gives base 2, so 8 yields about 3; negative
                // inputs become NaN before Math.log runs, and 0 gives -Infinity.
                return ScriptNumbers.wrap(value < 0.0d ? Double.NaN : Math.log(value) * 1.4426950408889634d);
            }
            case 1: {
                // Starting at -Infinity makes a call with no arguments return -Infinity, and
                // Math.max carries a NaN argument into the result; the minimum below mirrors this
                // with +Infinity.
                double max = Double.NEGATIVE_INFINITY;
                for (Object arg : args) {
                    max = Math.max(max, ScriptNumbers.toNumber(arg));
                }
                return ScriptNumbers.wrap(max);
            }
            case 2: {
                double min = Double.POSITIVE_INFINITY;
                for (Object arg : args) {
                    min = Math.min(min, ScriptNumbers.toNumber(arg));
                }
                return ScriptNumbers.wrap(min);
            }
            case 3: {
                double base = ScriptNumbers.argAsNumber(0, args);
                double exponent = ScriptNumbers.argAsNumber(1, args);
                // +Infinity is the fallback: branches that assign nothing leave it, so pow(+0, -2)
                // gives +Infinity.
                double result = Double.POSITIVE_INFINITY;
                if (Double.isNaN(exponent)) {
                    result = exponent;
                } else if (exponent == 0.0d) {
                    result = 1.0d;
                } else if (base != 0.0d) {
                    double pow = Math.pow(base, exponent);
                    // Math.pow's result is kept unless it is NaN; only then are the infinite
                    // exponents and bases examined in turn.
                    if (!Double.isNaN(pow)) {
                        result = pow;
                    } else if (exponent == Double.POSITIVE_INFINITY) {
                        // A base of 1, -1 or NaN keeps the NaN from Math.pow, bases strictly
                        // inside (-1, 1) give 0, and larger magnitudes leave +Infinity.
                        if (!(base < -1.0d) && !(1.0d < base)) {
                            if (-1.0d < base && base < 1.0d) {
                                result = 0.0d;
                            } else {
                                result = pow;
                            }
                        }
                    } else if (exponent == Double.NEGATIVE_INFINITY) {
                        // With a -Infinity exponent the roles swap: magnitudes above 1 give 0, ±1
                        // or NaN keep the NaN, and bases strictly inside leave +Infinity.
                        if (base < -1.0d || 1.0d < base) {
                            result = 0.0d;
                        } else if (!(-1.0d < base) || !(base < 1.0d)) {
                            result = pow;
                        }
                    } else if (base == Double.POSITIVE_INFINITY) {
                        if (!(exponent > 0.0d)) {
                            result = 0.0d;
                        }
                    } else if (base == Double.NEGATIVE_INFINITY) {
                        // An odd integer exponent keeps the negative sign of the base, 3 giving
                        // -Infinity and -3 giving -0; other positive exponents leave +Infinity and
                        // the rest give 0.
                        long integral = (long) exponent;
                        if (integral == exponent && (integral & 1L) != 0L) {
                            if (exponent > 0.0d) {
                                result = Double.NEGATIVE_INFINITY;
                            } else {
                                result = -0.0d;
                            }
                        } else if (!(exponent > 0.0d)) {
                            result = 0.0d;
                        }
                    } else {
                        result = pow;
                    }
                } else if (1.0d / base > 0.0d) {
                    if (exponent > 0.0d) {
                        result = 0.0d;
                    }
                } else {
                    // For -0 an odd integer exponent keeps the sign, so pow(-0, 3) is -0 and
                    // pow(-0, -3) is -Infinity; other exponents give 0 when positive and +Infinity
                    // otherwise.
                    long integral = (long) exponent;
                    if (integral != exponent || (integral & 1L) == 0L) {
                        if (exponent > 0.0d) {
                            result = 0.0d;
                        }
                    } else if (exponent > 0.0d) {
                        result = -0.0d;
                    } else {
                        result = Double.NEGATIVE_INFINITY;
                    }
                }
                return ScriptNumbers.wrap(result);
            }
            case 4:
                return ScriptNumbers.wrap(Math.random());
            case 5: {
                // count of leading zero bits in the 32-bit integer value
                Double result = 32.0d;
                double value = ScriptNumbers.argAsNumber(0, args);
                if (value != 0.0d && !Double.isNaN(value) && !Double.isInfinite(value)) {
                    long bits = IntConversions.toInt32(value);
                    // Masking keeps the low 32 bits as an unsigned pattern, so a negative int32
                    // has bit 31 set and counts no leading zeros.
                    long remaining = 0xffffffffL & bits;
                    if (remaining != 0L) {
                        int highestBit = 0;
                        // Binary search for the highest set bit: each test checks the upper part
                        // of what is left, adds its width and shifts it down. For the pattern
                        // 0x80000000 the steps add 16, 8, 4, 2 and 1, the final bit makes 32 and
                        // the result is 0; for 1 no test fires and the result is 31.
                        if ((0xffff0000L & bits) != 0L) {
                            highestBit = 16;
                            remaining >>>= 16;
                        }
                        if ((0xff00L & remaining) != 0L) {
                            highestBit += 8;
                            remaining >>>= 8;
                        }
                        if ((0xf0L & remaining) != 0L) {
                            highestBit += 4;
                            remaining >>>= 4;
                        }
                        if ((0xcL & remaining) != 0L) {
                            highestBit += 2;
                            remaining >>>= 2;
                        }
                        if ((2L & remaining) != 0L) {
                            highestBit++;
                            remaining >>>= 1;
                        }
                        result = (double) (32 - ((remaining & 1L) != 0L ? highestBit + 1 : highestBit));
                    }
                }
                return result;
            }
            case 6: {
                double value = ScriptNumbers.argAsNumber(0, args);
                double result = 0.0d;
                // NaN and infinities skip rounding and are returned unchanged.
                if (!Double.isNaN(value) && !Double.isInfinite(value)) {
                    // Math.round rounds halves toward +Infinity, so 2.5 gives 3 and -2.5 gives -2.
                    long rounded = Math.round(value);
                    if (rounded != 0L) {
                        result = rounded;
                    } else if (value < 0.0d) {
                        result = ScriptNumbers.negativeZero;
                    } else if (value == 0.0d) {
                        result = value;
                    }
                } else {
                    result = value;
                }
                return ScriptNumbers.wrap(result);
            }
            case 7: {
                double value = ScriptNumbers.argAsNumber(0, args);
                if (Double.isNaN(value)) {
                    return ScriptNumbers.nanObject;
                }
                if (value == 0.0d) {
                    // 1.0 / value is +Infinity for +0 and -Infinity for -0, which tells the zeros
                    // apart so each gets its shared boxed result.
                    if (1.0d / value > 0.0d) {
                        return ScriptNumbers.zeroObject;
                    }
                    return ScriptNumbers.negativeZeroObject;
                }
                return Double.valueOf(Math.signum(value));
            }
            case 8: {
                double value = ScriptNumbers.argAsNumber(0, args);
                if (Double.isNaN(value)) {
                    return ScriptNumbers.nanObject;
                }
                // Computes ln(x + sqrt(x² − 1)); 1 gives 0, and inputs below 1 end in NaN, from
                // the root of a negative or, for x ≤ -1, the log of a negative sum.
                return Double.valueOf(Math.log(Math.sqrt((value * value) - 1.0d) + value));
            }
            case 9: {
                double value = ScriptNumbers.argAsNumber(0, args);
                return ScriptNumbers.wrap(Double.isInfinite(value) ? Double.NaN : Math.sin(value));
            }
            case 10:
                return ScriptNumbers.wrap(Math.sinh(ScriptNumbers.argAsNumber(0, args)));
            case 11:
                return ScriptNumbers.wrap(Math.sqrt(ScriptNumbers.argAsNumber(0, args)));
            case 12:
                return ScriptNumbers.wrap(Math.tan(ScriptNumbers.argAsNumber(0, args)));
            case 13:
                return ScriptNumbers.wrap(Math.tanh(ScriptNumbers.argAsNumber(0, args)));
            case 14: {
                double value = ScriptNumbers.argAsNumber(0, args);
                // Truncates toward zero: -2.7 takes the ceiling -2 and 2.7 takes the floor 2.
                if (value < 0.0d) {
                    value = Math.ceil(value);
                } else {
                    value = Math.floor(value);
                }
                return ScriptNumbers.wrap(value);
            }
            case 15: {
                double value = ScriptNumbers.argAsNumber(0, args);
                double result = Double.NaN;
                // NaN and inputs outside [-1, 1] keep the initial NaN without calling Math.asin.
                if (!Double.isNaN(value) && -1.0d <= value && value <= 1.0d) {
                    result = Math.asin(value);
                }
                return ScriptNumbers.wrap(result);
            }
            case 16: {
                double value = ScriptNumbers.argAsNumber(0, args);
                return ScriptNumbers.wrap(Double.isInfinite(value) ? Double.NaN : Math.cos(value));
            }
            case 17: {
                double value = ScriptNumbers.argAsNumber(0, args);
                // Infinities and signed zeros are returned as they are. The formula ln(|x| + sqrt(x²
                // + 1)), with the sign of x, handles the rest.
                if (Double.isInfinite(value)) {
                    return Double.valueOf(value);
                }
                if (Double.isNaN(value)) {
                    return ScriptNumbers.nanObject;
                }
                if (value == 0.0d) {
                    if (1.0d / value > 0.0d) {
                        return ScriptNumbers.zeroObject;
                    }
                    return ScriptNumbers.negativeZeroObject;
                }
                // Using |x| keeps the log's argument at 1 or more, and copySign restores the sign,
                // so -1 gives about -0.8814.
                return Double.valueOf(Math.copySign(Math.log(Math.sqrt((value * value) + 1.0d) + Math.abs(value)), value));
            }
            case 18:
                return ScriptNumbers.wrap(Math.atan(ScriptNumbers.argAsNumber(0, args)));
            case 19: {
                double value = ScriptNumbers.argAsNumber(0, args);
                if (Double.isNaN(value) || -1.0d > value || value > 1.0d) {
                    return ScriptNumbers.nanObject;
                }
                if (value == 0.0d) {
                    if (1.0d / value > 0.0d) {
                        return ScriptNumbers.zeroObject;
                    }
                    return ScriptNumbers.negativeZeroObject;
                }
                // Computes 0.5·ln((1 + x) / (1 − x)); at 1 the quotient is +Infinity and at -1 it
                // is 0, giving +Infinity and -Infinity.
                return Double.valueOf(Math.log((value + 1.0d) / (1.0d - value)) * 0.5d);
            }
            case 20:
                return ScriptNumbers.wrap(Math.atan2(ScriptNumbers.argAsNumber(0, args), ScriptNumbers.argAsNumber(1, args)));
            case 21:
                return ScriptNumbers.wrap(Math.cbrt(ScriptNumbers.argAsNumber(0, args)));
            case 22:
                return ScriptNumbers.wrap(Math.ceil(ScriptNumbers.argAsNumber(0, args)));
            case 23:
                return ScriptNumbers.wrap(Math.cosh(ScriptNumbers.argAsNumber(0, args)));
            case 24: {
                double value = ScriptNumbers.argAsNumber(0, args);
                // The infinities are settled without Math.exp: +Infinity stays and -Infinity
                // becomes 0.
                double result = value == Double.POSITIVE_INFINITY ? value : value == Double.NEGATIVE_INFINITY ? 0.0d : Math.exp(value);
                return ScriptNumbers.wrap(result);
            }
            case 25:
                return ScriptNumbers.wrap(Math.expm1(ScriptNumbers.argAsNumber(0, args)));
            // This branch alone checks for an empty array and returns NaN for it; NaN, zeros and
            // infinities then pass through unchanged.
            case 26: {
                // round to the nearest half-precision value
                if (args.length == 0) {
                    return ScriptNumbers.nanObject;
                }
                double value = ScriptNumbers.toNumber(args[0]);
                if (Double.isNaN(value)) {
                    return ScriptNumbers.nanObject;
                }
                if (value == 0.0d) {
                    return ScriptNumbers.wrap(value);
                }
                if (Double.isInfinite(value)) {
                    return ScriptNumbers.wrap(value);
                }
                long doubleToLongBits = Double.doubleToLongBits(value);
                int sign = (int) (doubleToLongBits >>> 63);
                // exponent is the biased double exponent and mantissa its 52 stored bits;
                // subtracting 1008, the gap between the double bias 1023 and the half bias 15,
                // gives the biased half exponent.
                int exponent = (int) ((doubleToLongBits >>> 52) & 0x7ffL);
                long mantissa = doubleToLongBits & 0xfffffffffffffL;
                int halfExponent = exponent - 1008;
                // Finite halves have biased exponents up to 30, so 31 or more overflows to an
                // infinity with the input's sign.
                if (halfExponent >= 31) {
                    if (sign != 0) {
                        return ScriptNumbers.wrap(Double.NEGATIVE_INFINITY);
                    }
                    return ScriptNumbers.wrap(Double.POSITIVE_INFINITY);
                } else if (halfExponent <= 0) {
                    // Below -10 the magnitude is under 2^-25, less than half the smallest
                    // subnormal half 2^-24, so it becomes a signed zero.
                    if (halfExponent < -10) {
                        if (sign != 0) {
                            return ScriptNumbers.wrap(-0.0d);
                        }
                        return ScriptNumbers.wrap(0.0d);
                    } else if (halfExponent == -10 && mantissa == 0L) {
                        if (sign != 0) {
                            return ScriptNumbers.wrap(-0.0d);
                        }
                        return ScriptNumbers.wrap(0.0d);
                    } else if (halfExponent == -10 && mantissa > 0L) {
                        if (sign != 0) {
                            return ScriptNumbers.wrap(-5.960464477539063E-8d);
                        }
                        return ScriptNumbers.wrap(5.960464477539063E-8d);
                    } else {
                        // Subnormal halves are multiples of 2^-24: shifting the significand, with
                        // its implicit 1 restored, right by 43 - halfExponent gives that multiple;
                        // bit roundShift is the round bit, the lower bits are sticky, and ties go
                        // to even.
                        long significand = mantissa | 0x10000000000000L;
                        int roundShift = 42 - halfExponent;
                        long shifted = significand >>> (43 - halfExponent);
                        if (((significand >> roundShift) & 1L) == 1L
                                && ((((1L << roundShift) - 1L) & significand) != 0L || (shifted & 1L) == 1L)) {
                            shifted += 1L;
                        }
                        if (shifted == 0L) {
                            if (sign != 0) {
                                return ScriptNumbers.wrap(-0.0d);
                            }
                            return ScriptNumbers.wrap(0.0d);
                        } else if (shifted >= 1024L) {
                            if (sign != 0) {
                                return ScriptNumbers.wrap(-6.103515625E-5d);
                            }
                            return ScriptNumbers.wrap(6.103515625E-5d);
                        } else {
                            double scalb = Math.scalb(shifted / 1024.0d, -14);
                            if (sign != 0) {
                                scalb = -scalb;
                            }
                            return ScriptNumbers.wrap(scalb);
                        }
                    }
                } else {
                    // A half keeps 10 mantissa bits, so bit 41 of the 53-bit significand is the
                    // round bit, the 41 bits below it are sticky, and bits 42 up hold the implicit
                    // 1 and the kept bits; ties round to even.
                    long significand = mantissa | 0x10000000000000L;
                    long roundBit = (significand >> 41) & 1L;
                    long stickyBits = significand & 0x1ffffffffffL;
                    long halfSignificand = significand >>> 42;
                    long roundedMantissa = halfSignificand & 0x3ffL;
                    if (roundBit == 1L && (stickyBits != 0L || (halfSignificand & 1L) == 1L)) {
                        roundedMantissa += 1L;
                    }
                    long halfMantissa = 0L;
                    // A carry out of the 10 bits moves to the next exponent with a zero mantissa:
                    // 65520 keeps 1023 with a tie, 1023 is odd, so it rounds to 1024, the exponent
                    // becomes 31 and the result is +Infinity.
                    if (roundedMantissa >= 1024L) {
                        halfExponent = exponent - 1007;
                        if (halfExponent >= 31) {
                            if (sign != 0) {
                                return ScriptNumbers.wrap(Double.NEGATIVE_INFINITY);
                            }
                            return ScriptNumbers.wrap(Double.POSITIVE_INFINITY);
                        }
                    } else {
                        halfMantissa = roundedMantissa;
                    }
                    return HalfFloats.normal(halfMantissa, sign, halfExponent);
                }
            }
            case 27:
                return ScriptNumbers.wrap(Math.floor(ScriptNumbers.argAsNumber(0, args)));
            case 28:
                return ScriptNumbers.wrap((double) ((float) ScriptNumbers.argAsNumber(0, args)));
            default: {
                // A null array gives 0, and an empty one also ends at sqrt(0), which is 0.
                if (args == null) {
                    return Double.valueOf(0.0d);
                }
                double sumOfSquares = 0.0d;
                boolean hasNaN = false;
                boolean hasInfinity = false;
                for (Object arg : args) {
                    double value = ScriptNumbers.toNumber(arg);
                    if (Double.isNaN(value)) {
                        hasNaN = true;
                    } else if (Double.isInfinite(value)) {
                        hasInfinity = true;
                    } else {
                        sumOfSquares += value * value;
                    }
                }
                // Infinity is checked before NaN, so (NaN, -Infinity) gives +Infinity.
                if (hasInfinity) {
                    return Double.valueOf(Double.POSITIVE_INFINITY);
                }
                if (hasNaN) {
                    return Double.valueOf(Double.NaN);
                }
                return Double.valueOf(Math.sqrt(sumOfSquares));
            }
        }
    }
}
