/*
 * Runs one seek transition on the view model. It first resolves any pending target, then restarts
 * the animation when the targets differ. It applies the threshold and starts or resets sync, and
 * it finishes the seek only after the settled state is reached.
 */
package unnamed

class SeekStateUpdater(
    private val startTarget: Any?,
    private val currentTarget: Any?,
    private val viewModel: SeekViewModel,
    private val animatable: SeekAnimatable,
    private val threshold: Float
) {
    suspend operator fun CoroutineScope2.invoke() {
        val sVM = viewModel
        val targetValue = startTarget
        val currentValue = currentTarget

        // When the targets are equal, it drops the pending target. It returns early, with no
        // animation, if the settled state already matches.
        if (targetValue != currentValue) {
            SeekViewModel.clearPendingSeek(sVM)
        } else {
            sVM.pendingTarget = null
            if (sVM.settledState.value == targetValue) return
        }

        val isSame = targetValue == currentValue
        val thresh = threshold
        val animatable = animatable

        // Only a real target change restarts the animation from play time 0 at the threshold
        // fraction.
        if (!isSame) {
            animatable.updateTarget(targetValue)
            animatable.setPlayTime(0L)
            sVM.targetState.value = targetValue
            animatable.setFraction(thresh)
        }

        sVM.applyThreshold(thresh)

        if (sVM.syncState.isActive()) {
            WithContext.launch(this, null, null, SeekSyncBlock(sVM, null, 8), 3)
        } else {
            // Long.MIN_VALUE marks that no sync start time is set when sync is inactive.
            sVM.syncStartTime = Long.MIN_VALUE
        }

        // finishSeek must wait until awaitSettled returns.
        SeekViewModel.awaitSettled(sVM)
        sVM.finishSeek()
    }
}
