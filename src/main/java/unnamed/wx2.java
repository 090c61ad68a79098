/** The shared animation spec object that SharedConstants keeps. */
package unnamed;

public final class wx2 {
}
