/*
 * Two constants that name the axes a measurement can refer to: width and height.
 */
package unnamed;

public enum Dimension {
    Width,
    Height
}
