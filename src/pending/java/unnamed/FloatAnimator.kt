package unnamed

suspend fun FloatAnimator(
    sliderState: SliderState,
    valueMapper: ValueMapper,
    input: Any?,
    animationSettings: AnimatedValues,
    anchorPoint: AnchorPoint
) {
    val gravity = (animationSettings.velocityState as FloatValueState).floatValue()
    val targetValue = valueMapper.positionOf(input)
    // A NaN offset is treated as 0 so the animation has a defined starting point.
    var currentValue = (animationSettings.offsetState as FloatValueState).floatValue().takeIf { !it.isNaN() } ?: 0f

    // There is nothing to animate if the target is NaN or already reached.
    if (targetValue.isNaN() || currentValue == targetValue) return

    MathUtil.animate(
        currentValue,
        targetValue,
        gravity,
        anchorPoint
    ) { value, velocity ->
        sliderState.dragTo(value, velocity)
        currentValue = value
    }
}
