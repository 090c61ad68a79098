package unnamed;

/**
 * Subclasses decide per format whether it is supported and which tracks it yields.
 */
public abstract class RendererProvider {
    public abstract boolean isSupported(Format format);

    public abstract Continuation[] getTracks(Format format);
}
