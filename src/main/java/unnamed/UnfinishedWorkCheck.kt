/*
 * Logs the given failure, suspends for timeoutFactor times 30 seconds capped by MAX_DELAY_MILLIS,
 * and then returns true.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.math.min

suspend fun checkUnfinishedWork(timeoutFactor: Long, t: kotlin.Throwable): Boolean {
    workLogger().error(UnfinishedWorkConfig.TAG, "Cannot check for unfinished work", t)
    val delayMillis = min(timeoutFactor * 30_000, UnfinishedWorkConfig.MAX_DELAY_MILLIS)

    delay(delayMillis)
    return true
}
