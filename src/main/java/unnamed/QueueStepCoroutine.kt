/*
 * Animates the pager to the next page when context is 1, and to the previous page for 0 or any
 * other value, using the given spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState

suspend fun stepQueue(currentIndex: AnimationSpec<Float>, playlist: PagerState, context: Int) {
    playlist.animateScrollToPage(
        when (context) {
            0 -> playlist.currentPage - 1
            1 -> playlist.currentPage + 1
            else -> playlist.currentPage - 1
        },
        animationSpec = currentIndex
    )
}
