/*
 * Three enum constants for alignment, with no fields or behaviour attached.
 */
package unnamed;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT
}
