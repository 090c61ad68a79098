/** How RangeMarker classifies a segment index against its bounds. */
package unnamed;

public enum TangentState { NOT_TANGENT, TANGENT, INVALID }
