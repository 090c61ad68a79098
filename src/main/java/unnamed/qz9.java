/** A receiver of an int code, told through b; fv0's default kind calls it. */
package unnamed;

public interface qz9 {
    void b(int code);
}
