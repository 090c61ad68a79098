package unnamed;

public final class ImagePainterNode extends jf6 {
    public h71 colorFilter;
    public final lg9 painter;
    public final qh6 invalidateState = new qh6(dd9.a, taa.x0);
    public final qh6 sizeState = z18.t(new f48(0L));
    public final qh6 isRtl = z18.t(Boolean.FALSE);
    public float alpha = 1.0f;

    public ImagePainterNode(yd3 imageLoader) {
        lg9 painter = new lg9(imageLoader);
        painter.f = new us8(5, this);
        this.painter = painter;
    }

    @Override
    public final boolean b(float alpha) {
        // Any alpha is accepted. It is stored and used on the next draw.
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean e(h71 colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final long i() {
        return ((f48) this.sizeState.getValue()).a;
    }

    @Override
    public final void j(qh2 contentScope) {
        // An explicitly set colorFilter wins. When it is null, the painter's own filter from
        // painter.g is used.
        h71 filter = this.colorFilter;

        lg9 painter = this.painter;
        if (filter == null) {
            filter = (h71) painter.g.getValue();
        }
        // Mirrors only when isRtl is set and the layout is right-to-left.
        if (((Boolean) this.isRtl.getValue()).booleanValue() && contentScope.getLayoutDirection() == na4.Rtl) {
            long intrinsicSize = contentScope.A0();
            vd5 canvas = contentScope.o0();
            long originalSize = canvas.B();
            canvas.s().h();
            try {
                yi7 transform = (yi7) canvas.Y;
                // Scales x by -1 across the intrinsic size, which flips the image horizontally.
                transform.x(-1.0f, 1.0f, intrinsicSize);
                painter.e(contentScope, this.alpha, filter);
            } finally {
                // Runs even if drawing throws, and uses the size read before the scale.
                mc6.x(canvas, originalSize);
            }
        } else {
            painter.e(contentScope, this.alpha, filter);
        }

        // The value is thrown away; only the read is wanted.
        this.invalidateState.getValue();
    }
}
