// A holder made fresh by its factory.
package unnamed;

public final class DefaultHolder {
}
