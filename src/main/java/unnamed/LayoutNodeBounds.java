// A node's measured size, packed as Compose's IntSize (width in the high 32 bits, height in the low), kept by onSizeChanged.
package unnamed;

public final class LayoutNodeBounds implements LayoutBounds {
    public long packedSize;
}
