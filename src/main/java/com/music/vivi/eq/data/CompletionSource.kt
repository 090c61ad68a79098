/** The saved equalizer profiles as the EQ page watches them: a state flow of the list (SuspendActions variant 8 reads its value and sets it through updateState);
 * also SettingsRepository's enabled flag (SuspendActions variant 10). */
package com.music.vivi.eq.data

import kotlinx.coroutines.flow.MutableStateFlow

class CompletionSource<T>(initial: T) {
    @JvmField val flow = MutableStateFlow(initial)

    val value: T get() = flow.value

    /** Sets the list; with an expected list, only while the value is still that one (as a state flow's own update). */
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            flow.value = value as T
            return true
        }
        return flow.compareAndSet(expected as T, value as T)
    }
}
