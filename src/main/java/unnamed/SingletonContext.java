/*
 * A subclass of Context2 that adds nothing and is shared through INSTANCE.
 */
package unnamed;

public final class SingletonContext extends Context2 {
    public static final SingletonContext INSTANCE = new SingletonContext();
}
