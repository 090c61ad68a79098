/*
 * Resets a starter's state by casting it to DefaultAnimationStarter and calling setState.
 */
package unnamed;

public interface AnimationStarter {
    static void resetState(final AnimationStarter animationStarter) {
        ((DefaultAnimationStarter) animationStarter).setState(8, false, true);
    }
}
