/*
 * An abstract brush that builds a Shader for a given size through createShader and caches it in a
 * ShaderHolder until the size changes. When it is applied to a paint wrapper, the wrapper's color
 * is reset to a default, the cached shader is installed, and the alpha is updated, each step only
 * when its value differs.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderBrush extends PaintBrush {
    public ShaderHolder shaderPaint;
    /**
     * Starts at the same value written when an unspecified size clears the cache, so the first
     * applyTo with a real size always builds a shader.
     */
    public long cachedSize = 9205357640488583168L; // unspecified size sentinel
    public float[] transform;

    @Override
    public final void applyTo(float alpha, long size, PaintWrapper scope) {
        ShaderHolder paint = this.shaderPaint;

        // Recreate shader only if size changed or no shader exists yet
        if (paint == null || !SizeUtil.sizeEquals(this.cachedSize, size)) {
            // For an unspecified size, the cache is dropped and paint becomes null, so the shader
            // later set on the scope is null.
            if (SizeUtil.isUnspecified(size)) {
                // Size is unspecified - clear shader cache
                this.shaderPaint = null;
                this.cachedSize = 9205357640488583168L;
                paint = null;
            } else {
                paint = this.shaderPaint;
                if (paint == null) {
                    // The holder is created once and reused; later size changes only replace its
                    // shader and matrix.
                    paint = new ShaderHolder(8, false);
                    this.shaderPaint = paint;
                }

                // Apply stored transform if present
                float[] transformMatrix = this.transform;
                if (transformMatrix != null) {
                    paint.setMatrixValues(transformMatrix);
                }

                Shader createdShader = this.createShader(size);

                // The holder's matrix, filled from transform when that is present, is copied onto
                // the new shader as its local matrix.
                Matrix localMatrix = (Matrix) paint.matrix;
                if (localMatrix != null && createdShader != null) {
                    createdShader.setLocalMatrix(localMatrix);
                }

                paint.shader = createdShader;

                this.shaderPaint = paint;
                this.cachedSize = size;
            }
        }

        // Reset the paint color before applying the shader
        long defaultColor = ColorUtil.DEFAULT_COLOR;
        // Comparing first avoids redundant setColor calls when the color already equals the
        // default.
        if (!ColorUtil.colorEquals(scope.getColor(), defaultColor)) {
            scope.setColor(defaultColor);
        }

        // Sync shader if changed
        Shader currentShader = (Shader) scope.shader;
        Shader newShader = paint != null ? (Shader) paint.shader : null;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(currentShader, newShader)) {
            scope.setShader(newShader);
        }

        // Only update alpha if it changed
        float currentAlpha = ((Paint) scope.paint).getAlpha() / 255.0f;
        if (currentAlpha != alpha) {
            scope.setAlpha(alpha);
        }
    }

    public abstract Shader createShader(long size);
}
