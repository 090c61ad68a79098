package unnamed

import android.content.Context

import com.music.innertube.YouTube
import androidx.datastore.preferences.core.edit
import com.music.vivi.App
import kotlinx.coroutines.delay
import timber.log.Timber

class AccountInfoCoroutine {
    /**
     * Fetch account info with retry logic.
     *
     * AccountInfo Fetch Strategy:
     *
     * ┌─────────────────────────────────────────┐
     * │ Attempt 1: accountInfo()                │
     * ├─────────────────────────────────────────┤
     * │              ↓                          │
     * │ Success? ─── YES ──→ Return Result      │
     * │              │                          │
     * │              NO                         │
     * │              ↓                          │
     * │ Wait 750ms...                           │
     * │              ↓                          │
     * │ Attempt 2: accountInfo()                │
     * │              ↓                          │
     * │ Success? ─── YES ──→ Return Result      │
     * │              │                          │
     * │              NO                         │
     * │              ↓                          │
     * │ Return Result                           │
     * └─────────────────────────────────────────┘
     */
    suspend fun fetchAccountInfo(): Result<Any?> {
        val result = YouTube.accountInfo()
        if (result.isFailure) {
            // Retry once after short delay
            delay(750L)
            // This second outcome is returned whether it failed or not, so callers must still
            // handle failure.
            return YouTube.accountInfo()
        }
        return result
    }

    /**
     * Fetch account info without retry.
     * Returns null on any failure.
     */
    suspend fun fetchAccountInfoOrNull(): Any? {
        // Any failure becomes null, with no retry.
        return YouTube.accountInfo().getOrNull()
    }

    /**
     * Whether the given value is positive.
     */
    suspend fun isPositive(accountCycleMinutes: Int): Boolean {
        // Zero and negative values both give false.
        return accountCycleMinutes > 0
    }

    /**
     * Save the update timestamp in the app's preferences.
     */
    suspend fun saveUpdateTimestamp() {
        // Any exception is logged here and not rethrown, so a failed save never reaches the
        // caller.
        try {
            val context: Context = App.context
            DataStoreAccess.dataStore(context).edit(TimestampTransform(2, null, 10))
        } catch (e: Exception) {
            val forest = Timber.Forest
            forest.tag("vivimusic_CipherConfig")
            forest.e(e, "Failed to save update timestamp")
        }
    }
}
