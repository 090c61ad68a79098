/*
 * Mutable drag state: the current gesture plus the isActive and isReady flags, all publicly
 * writable.
 */
package unnamed;

public final class DragState extends StateBase {
    public GestureInfo gesture;
    public boolean isActive;
    public boolean isReady;
}
