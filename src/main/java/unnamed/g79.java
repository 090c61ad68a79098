package unnamed;

import androidx.compose.ui.graphics.colorspace.TransferParameters;

/** Compose's TransferParameters as CurveFunction reads them: a is gamma, b to g are a to f. */
public final class g79 {
    public final TransferParameters parameters;
    public final double a, b, c, d, e, f, g;

    public g79(TransferParameters parameters) {
        this.parameters = parameters;
        this.a = parameters.getGamma();
        this.b = parameters.getA();
        this.c = parameters.getB();
        this.d = parameters.getC();
        this.e = parameters.getD();
        this.f = parameters.getE();
        this.g = parameters.getF();
    }
}
