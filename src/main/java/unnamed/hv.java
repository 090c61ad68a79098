/** A receiver of an int code, told through n; fv0 kind 0 reaches it through a t78 holder. */
package unnamed;

public interface hv {
    void n(int code);
}
