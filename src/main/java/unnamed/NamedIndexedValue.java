/*
 * NamedIndex subtype that adds nothing; it passes the name and value straight up.
 */
package unnamed;

public final class NamedIndexedValue extends NamedIndex {
    public NamedIndexedValue(String name, int value) {
        super(name, value);
    }
}
