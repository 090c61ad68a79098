package unnamed;

/** Carousel math: a value's place in an input range carried to an output range. */
public final class MathUtil {
    /** outputMin at or below inputMin, outputMax at or above inputMax, linear between. */
    public static float interpolate(float outputMin, float outputMax, float inputMin, float inputMax, float value) {
        if (value <= inputMin) {
            return outputMin;
        }
        if (value >= inputMax) {
            return outputMax;
        }
        return outputMin + (outputMax - outputMin) * ((value - inputMin) / (inputMax - inputMin));
    }
}
