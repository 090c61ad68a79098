/*
 * Moves a speed holder to a target value. It returns if the holder is already there, snaps when
 * animation is off, and otherwise animates with a spec chosen from the level the holder currently
 * rests at.
 */
package unnamed

suspend fun speedAdjustment(
    caseIndex: Int,
    stateHolder: SpeedHolder,
    targetSpeed: Float,
    animate: Boolean,
    animationSpec: SpeedSpec,
    argument: Any?,
) {

    val current = stateHolder.valueState.value
    if (current == Speed(targetSpeed)) return

    if (!animate) {
        stateHolder.snapTo(Speed(targetSpeed))
        return
    }

    val last = stateHolder.valueState.value

    // Pick the spec that belongs to the level the holder currently rests at
    val specifiedSpeed: SpeedSpec? = when (caseIndex) {

        0 -> when (last) {
            Speed(0f) -> InstantSpec(0L)
            Speed(1f) -> LinearSpec()
            Speed(0f) -> TweenSpec()
            else -> null
        }

        1 -> {
            val steps = argument as SpeedSteps

            // Branches match top down, so if two step levels are equal the earlier spec wins. A
            // current value that matches no level gives null.
            when (last) {
                Speed(steps.instantLevel) -> InstantSpec(0L)
                Speed(steps.linearLevel) -> LinearSpec()
                Speed(steps.tweenLevel) -> TweenSpec()
                Speed(steps.springLevel) -> SpringSpec()
                else -> null
            }
        }

        else -> when (last) {
            Speed(0f) -> InstantSpec(0L)
            Speed(1f) -> LinearSpec()
            Speed(0f) -> TweenSpec()
            else -> null
        }
    }

    // The chosen spec, possibly null, is passed along with animationSpec unchanged.
    animateSpeed(stateHolder, targetSpeed, specifiedSpeed, animationSpec)
}
