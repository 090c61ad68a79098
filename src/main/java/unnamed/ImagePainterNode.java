/*
 * Paints a VectorComponent built from a GroupComponent, using the alpha and color filter stored by
 * b and e on each draw in j. i reports the size held in sizeState. The component's invalidate
 * callback is a PainterInvalidation over this node. When isRtl is true and the layout is
 * right-to-left, drawing is mirrored horizontally. j reads invalidateState last, so the draw
 * observes that state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VectorComponent;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

public final class ImagePainterNode extends PainterBase {
    public ColorFilter colorFilter;
    public final VectorComponent painter;
    /**
     * neverEqualPolicy makes every write count as a change, even writing the same Unit again.
     */
    public final MutableState invalidateState = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
    public final MutableState sizeState = PainterStates.sizeState(0L);
    public final MutableState isRtl = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public float alpha = 1.0f;

    public ImagePainterNode(GroupComponent imageLoader) {
        VectorComponent painter = new VectorComponent(imageLoader);
        painter.setInvalidateCallback$ui_release(new PainterInvalidation(this));
        this.painter = painter;
    }

    @Override
    public final boolean b(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean e(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final long i() {
        return PainterStates.packedSize(this.sizeState);
    }

    @Override
    public final void j(DrawScope contentScope) {
        // An explicitly set colorFilter wins. When it is null, the painter's own filter from
        // its intrinsicColorFilter is used.
        ColorFilter filter = this.colorFilter;

        VectorComponent painter = this.painter;
        if (filter == null) {
            filter = painter.getIntrinsicColorFilter$ui_release();
        }
        // Mirroring needs both isRtl true and an Rtl scope. The canvas is scaled by -1 on x around
        // the value from PainterStates.center, and the finally block runs PainterStates.restore
        // even if draw throws.
        if (((Boolean) this.isRtl.getValue()).booleanValue() && contentScope.getLayoutDirection() == LayoutDirection.Rtl) {
            long intrinsicSize = PainterStates.center(contentScope);
            DrawContext canvas = contentScope.getDrawContext();
            long originalSize = PainterStates.size(canvas);
            canvas.getCanvas().save();
            try {
                DrawTransform transform = canvas.getTransform();
                PainterStates.scale(transform, -1.0f, 1.0f, intrinsicSize);
                painter.draw(contentScope, this.alpha, filter);
            } finally {
                PainterStates.restore(canvas, originalSize);
            }
        } else {
            painter.draw(contentScope, this.alpha, filter);
        }

        this.invalidateState.getValue();
    }
}
