package unnamed

suspend fun updateVolume(provider: FloatProvider, direction: MotionSpec, scope: Int) {
    // Scope 0 targets provider.target; any other scope needs a non-null bound.
    provider.animatable.animateTo(
        when (scope) {
            0 -> DpValue(provider.target)
            else -> provider.animatable.bound!!
        },
        direction
    )
}
