// Settings of WorkManager's unfinished-work listener: its log tag and the longest retry delay.
package unnamed

import androidx.work.Logger
import java.util.concurrent.TimeUnit

object UnfinishedWorkConfig {
    @JvmField val TAG: String = Logger.tagWithPrefix("UnfinishedWorkListener")
    @JvmField val MAX_DELAY_MILLIS: Long = TimeUnit.HOURS.toMillis(1)
}

fun workLogger(): Logger = Logger.get()
