/*
 * Decelerates a PlayerStream; the static helper calls decelerate with force set to true.
 */
package unnamed;

public interface ScrollStepper {

    static PlayerStream decelerateWithDefaults(ScrollStepper stepper, PlayerStream stream, float deceleration) {
        return stepper.decelerate(stream, deceleration, true);
    }

    PlayerStream decelerate(PlayerStream stream, float deceleration, boolean force);
}
