package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.FloatRef;

/**
 * A carousel item's layer (CurveRenderer): clipped to the item's shape when the mask rect does not
 * cover it, and moved along the main axis (mirrored horizontally in RTL) to pin it to its keyline.
 */
public final class RenderParams implements Function1<GraphicsLayerScope, Unit> {
    public final boolean clip;
    public final Shape shape;
    public final boolean vertical;
    public final FloatRef translation;
    public final boolean isRtl;

    public RenderParams(boolean clip, Shape shape, boolean vertical, FloatRef translation, boolean isRtl) {
        this.clip = clip;
        this.shape = shape;
        this.vertical = vertical;
        this.translation = translation;
        this.isRtl = isRtl;
    }

    @Override
    public Unit invoke(GraphicsLayerScope layer) {
        layer.setClip(clip);
        layer.setShape(shape);
        if (vertical) {
            layer.setTranslationY(translation.element);
        } else {
            layer.setTranslationX(isRtl ? -translation.element : translation.element);
        }
        return Unit.INSTANCE;
    }
}
