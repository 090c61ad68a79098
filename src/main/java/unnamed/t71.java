package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;

/** The HLG (a, b) and ST 2084 PQ (c, d) transfer curves of Compose's ColorSpaces: a and c decode, b and d encode. */
public final class t71 {
    public static final float[] a = new float[0];

    public static double a(g79 curve, double value) {
        return ColorSpaces.INSTANCE.transferHlgEotf$ui_graphics_release(curve.parameters, value);
    }

    public static double b(g79 curve, double value) {
        return ColorSpaces.INSTANCE.transferHlgOetf$ui_graphics_release(curve.parameters, value);
    }

    public static double c(g79 curve, double value) {
        return ColorSpaces.INSTANCE.transferSt2048Eotf$ui_graphics_release(curve.parameters, value);
    }

    public static double d(g79 curve, double value) {
        return ColorSpaces.INSTANCE.transferSt2048Oetf$ui_graphics_release(curve.parameters, value);
    }
}
