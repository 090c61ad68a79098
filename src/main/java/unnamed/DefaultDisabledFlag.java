/*
 * Makes getAddDefaults return false for every implementer that does not override it.
 */
package unnamed;

public interface DefaultDisabledFlag extends ChoiceStrategy {
    @Override
    default boolean getAddDefaults() {
        return false;
    }
}
