package unnamed

import kotlinx.coroutines.delay

// Turns the flag on after a short delay, but only when enabled.
suspend fun revealAfterDelay(
    enabled: Boolean,
    state: MutableFlagState,
) {
    if (!enabled) {
        return
    }
    // If the coroutine is cancelled during the wait, the flag stays unchanged.
    delay(200)
    state.value = true
}

// Turns the flag on at once when visible; otherwise turns it off after a short delay.
suspend fun updateArtistNameSwitchFlowLabel(
    visible: Boolean,
    state: MutableFlagState,
) {
    if (visible) {
        state.value = true
        return
    }
    // Showing is immediate, but hiding waits 180 ms; a cancel during the wait keeps the flag true.
    delay(180)
    state.value = false
}
