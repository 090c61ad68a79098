/*
 * TargetBase subclass whose constructor ignores its argument and always passes 4 and a zero byte
 * to the parent.
 */
package unnamed;

public final class RenderTarget extends TargetBase {
    public RenderTarget(Object playerThis) {
        super(4, (byte) 0);
    }
}
