/*
 * A text span that draws its characters with a shader taken from an observable state, at a fixed
 * alpha. Each time the text paint is updated it applies the alpha first and then sets the current
 * shader on the paint.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ShaderBrush;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final State shader$delegate;
    public final MutableState colorState$delegate;
    public final ShaderBrush brush;

    @Override
    public final void updateDrawState(final TextPaint paint) {
        PaintUtils.applyAlpha(paint, this.alpha);
        // The shader is read from the state on every draw, so a change in that state shows on the
        // next redraw.
        paint.setShader((Shader) this.shader$delegate.getValue());
    }

    public ShaderSpan(final ShaderBrush shaderBrush, final float n) {
        this.brush = shaderBrush;
        this.alpha = n;
        // The colour state is created before the shader state.
        this.colorState$delegate = ComposeValues.sizeState(9205357640488583168L);
        // The span is passed in after brush, alpha and colour state are assigned, so those fields
        // are already set when shaderState receives it.
        this.shader$delegate = ComposeValues.shaderState(this);
    }
}
