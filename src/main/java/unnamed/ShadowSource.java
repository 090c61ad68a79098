// The end point of a shape path's line segment, which a line shadow is drawn towards.
package unnamed;

public final class ShadowSource {
    public float x;
    public float y;
}
