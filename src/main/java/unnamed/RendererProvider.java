/*
 * Contract for a source that reports whether it handles a Format and supplies the renderers for
 * it.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.Renderer;

public abstract class RendererProvider {
    public abstract boolean isSupported(Format format);

    public abstract Renderer[] getTracks(Format format);
}
