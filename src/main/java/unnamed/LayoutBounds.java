// A layout's measured bounds, as the fast scroller's drag reads them (LayoutNodeBounds).
package unnamed;

public interface LayoutBounds {
}
