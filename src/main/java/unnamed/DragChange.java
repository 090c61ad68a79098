// A drag's pointer change as the fast scroller reads it: its position, packed as Compose's Offset (x in the high 32 bits'
// float bits, y in the low).
package unnamed;

public final class DragChange {
    public final long position;

    public DragChange(long position) {
        this.position = position;
    }
}
