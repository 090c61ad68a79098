/*
 * Provides scroll helpers in a singleton. measureElapsed runs a scroll on the given TimeSource at
 * default priority, then converts the float left in a shared reference into the result.
 * newBufferedCollector wraps its arguments in a BufferedCollector, returned as a PlayerStream.
 * Three shared instances are built once, when the object is first used.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.MutatePriority as RunPriority
import androidx.compose.foundation.gestures.Orientation as ScaleMode
import androidx.compose.foundation.gestures.ScrollingLogic as TimeSource
import androidx.compose.foundation.interaction.MutableInteractionSource as PlaybackCallback
import androidx.compose.ui.Modifier as PlayerStream
import androidx.compose.ui.geometry.Offset as LongResult
import kotlin.jvm.internal.Ref.FloatRef

object CoroutineUtils {
    suspend fun measureElapsed(
        timeSource: TimeSource,
        intervalMs: Long
    ): LongResult{

        // valueRef is handed to TimeRunnable and read only after scroll returns, so its value at
        // that point becomes the result.
        val valueRef = FloatRef()
        val duration = TimeRunnable(
            timeSource,
            intervalMs,
            valueRef,
            null,
            6
        )
        timeSource.scroll(RunPriority.Default, duration)
        val durationSeconds = timeSource.floatToLong(valueRef.element)
        return LongResult(durationSeconds)
    }

    fun newBufferedCollector(
        itemList: ScrollStateWrapper,
        scope: ScaleMode,
        pending: Boolean,
        hasParams: Boolean,
        flush:  PlaybackCallback
    ): PlayerStream {
        return BufferedCollector(itemList,
            scope,
            pending,
            hasParams,
            flush)
    }

    val defaultSpec = DefaultSpec()

    val intFactory = IntFactory(2)

    val longFactory = LongFactory(1)
}
