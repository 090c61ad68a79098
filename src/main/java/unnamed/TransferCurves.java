// The BT.2020 HLG (primary) and PQ (secondary) transfer curves of Compose's ColorSpaces, as ColorCurve's kinds 21 to 24 use them.
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferCurves {
    public static final TransferParameters primary = ColorSpaces.INSTANCE.getBt2020HlgTransferParameters$ui_graphics_release();
    public static final TransferParameters secondary = ColorSpaces.INSTANCE.getBt2020PqTransferParameters$ui_graphics_release();

    public static double encodePrimary(TransferParameters parameters, double x) {
        return ColorSpaces.INSTANCE.transferHlgOetf$ui_graphics_release(parameters, x);
    }

    public static double decodePrimary(TransferParameters parameters, double x) {
        return ColorSpaces.INSTANCE.transferHlgEotf$ui_graphics_release(parameters, x);
    }

    public static double encodeSecondary(TransferParameters parameters, double x) {
        return ColorSpaces.INSTANCE.transferSt2048Oetf$ui_graphics_release(parameters, x);
    }

    public static double decodeSecondary(TransferParameters parameters, double x) {
        return ColorSpaces.INSTANCE.transferSt2048Eotf$ui_graphics_release(parameters, x);
    }
}
