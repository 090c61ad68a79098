package unnamed

// Animates from startValue to startValue + 1 with a linear tween that restarts forever.
suspend fun AnimatedNode.runStartAxisAnimation(
    startValue: Float,
    durationMillis: Int,
) {
    // Nothing runs when animatableStart is null.
    animatableStart?.let { animatable ->
        val endValue = startValue + 1.0f
        // The value is clamped to one unit above the start, so a startValue of 2.0 gives the range
        // 2.0 to 3.0.
        animatable.updateBounds(startValue, endValue)
        // Restart jumps back to startValue each cycle, so this call does not return on its own.
        animatable.animateTo(
            endValue,
            AnimationSpecs.infiniteRepeatable(
                AnimationSpecs.tween(durationMillis, easing = Easings.linear),
                RepeatBehavior.Restart
            ),
            block = AnimationFrameCallback(18, this),
        )
    }
}
