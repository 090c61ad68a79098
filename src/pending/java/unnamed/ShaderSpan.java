package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Text span that draws with the brush's shader at the given alpha.
 */
public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final Lazy shader$delegate;
    public final State colorState$delegate;
    public final ShaderBrush brush;

    @Override
    public final void updateDrawState(final TextPaint paint) {
        PaintUtils.applyAlpha(paint, this.alpha);
        // The shader is created on the first draw and reused on every later draw.
        paint.setShader((Shader) this.shader$delegate.getValue());
    }

    public ShaderSpan(final ShaderBrush shaderBrush, final float n) {
        this.brush = shaderBrush;
        this.alpha = n;
        this.colorState$delegate = ComposerHelper.mutableState(new Color(9205357640488583168L));
        this.shader$delegate = ComposerHelper.lazy(new IndexedLambda(21, this));
    }
}
