/*
 * Interface with one method, getSession, which returns a vz8.
 */
package unnamed;

public interface SessionProvider2 {
    vz8 getSession();
}
