/*
 * Empty final subclass that adds nothing to the members or behaviour of BaseUnit.
 */
package unnamed;

public final class PlaceholderUnit extends BaseUnit {
}
