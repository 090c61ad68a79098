package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * The player's sheet of MainActivity as SuspendActions variant 25 keeps it (FloatProvider's isShowing, show and hide):
 * dismissed while no song is current, brought back to its bar once one is; the bar opens the player page.
 */
class PlayerSheetState : FloatProvider {
    val dismissed = mutableStateOf(true)

    /** Whether its bar shows. */
    override fun isEnabled() = !dismissed.value

    /** Whether it is dismissed. */
    override fun isShowing() = dismissed.value

    /** Dismisses it. */
    override fun show() {
        dismissed.value = true
    }

    /** Brings its bar back. */
    override fun hide() {
        dismissed.value = false
    }
}
