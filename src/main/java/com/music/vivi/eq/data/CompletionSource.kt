/** The saved equalizer profiles as the EQ page watches them: a state flow of the list (SuspendActions variant 8 reads its value and sets it through updateState). */
package com.music.vivi.eq.data

import kotlinx.coroutines.flow.MutableStateFlow

class CompletionSource(initial: List<SavedEQProfile>) {
    @JvmField val flow = MutableStateFlow(initial)

    val value: List<SavedEQProfile> get() = flow.value

    /** Sets the list; with an expected list, only while the value is still that one (as a state flow's own update). */
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            flow.value = value as List<SavedEQProfile>
            return true
        }
        return flow.compareAndSet(expected as List<SavedEQProfile>, value as List<SavedEQProfile>)
    }
}
