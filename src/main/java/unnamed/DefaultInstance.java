/*
 * Holds one shared DefaultInstance, a Context2 subclass adding no members.
 */
package unnamed;

public final class DefaultInstance extends Context2 {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
