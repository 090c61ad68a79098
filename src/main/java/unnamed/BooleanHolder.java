/** A mutable boolean shared between a lambda and its caller. */
package unnamed;

public final class BooleanHolder {
    public boolean value;
}
