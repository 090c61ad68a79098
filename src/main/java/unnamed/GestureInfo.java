// The gesture that a DragState holds.
package unnamed;

public interface GestureInfo {
}
