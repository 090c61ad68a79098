/*
 * Value type for a window size class, given as a minimum width and a minimum height in dp that
 * must not be negative, with field-by-field equality. Its static initializer builds a breakpoint
 * matrix from the widths 0, 600 and 840, and from an extended list that adds 1200 and 1600, each
 * crossed with the heights 0, 480 and 900.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import java.util.List;

/**
 * Window size class given by a minimum width and a minimum height in dp.
 */
public final class WindowSizeClass {
  public final int minWidthDp;
  public final int minHeightDp;

  public static final int ZERO_INDEX;

  public WindowSizeClass(int minWidthDp, int minHeightDp) {
    this.minWidthDp = minWidthDp;
    this.minHeightDp = minHeightDp;
    // The fields are assigned before validation, but a negative value still aborts construction;
    // for example, new WindowSizeClass(-1, 0) throws IllegalArgumentException.
    if (minWidthDp < 0) {
      throw new IllegalArgumentException(
          "Expected minWidthDp to be at least 0, minWidthDp: " + minWidthDp);
    }
    if (minHeightDp < 0) {
      throw new IllegalArgumentException(
          "Expected minHeightDp to be at least 0, minHeightDp: " + minHeightDp);
    }
  }

  @Override
  public String toString() {
    return "WindowSizeClass(minWidthDp=" + minWidthDp + ", minHeightDp=" + minHeightDp + ")";
  }

  @Override
  public int hashCode() {
    // Example: width 600 and height 480 hash to 600*31 + 480 = 19080.
    return minHeightDp + Integer.hashCode(minWidthDp) * 31;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    // Requires the exact class. Because the class is final, this matches an instanceof test for
    // every non-null argument.
    if (WindowSizeClass.class != other.getClass()) return false;
    WindowSizeClass that = (WindowSizeClass) other;
    if (minWidthDp != that.minWidthDp) return false;
    if (minHeightDp != that.minHeightDp) return false;
    return true;
  }

  static {
    ZERO_INDEX = 0;

    // Build breakpoint matrix
    BreakpointMatrix matrix = new BreakpointMatrix(28);

    Integer[] heightValues = new Integer[3];
    Integer[] widthValues = new Integer[3];
    // The same boxed zero becomes the first entry of both the width list and the height list.
    Integer zero = widthValues[0] = 0;
    widthValues[1] = 600;
    widthValues[2] = 840;
    heightValues[0] = zero;
    List widthBreakpoints = CollectionsKt.listOf(widthValues);
    // plus appends the base widths after 1200 and 1600, which gives 1200, 1600, 0, 600, 840.
    List extendedWidthBreakpoints =
        CollectionsKt.plus(CollectionsKt.listOf(new Integer[] {1200, 1600}), widthBreakpoints);
    heightValues[1] = 480;
    heightValues[2] = 900;
    List heightBreakpoints = CollectionsKt.listOf(heightValues);

    BreakpointMatrix.fill(matrix, widthBreakpoints, heightBreakpoints);
    BreakpointMatrix.fill(matrix, extendedWidthBreakpoints, heightBreakpoints);
  }
}
