package com.music.vivi

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import com.music.vivi.playback.MusicService
import kotlinx.coroutines.runBlocking
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PreferenceKeys
import unnamed.SettingsRepository
import unnamed.dataStore

/** The stored settings read at the start: MainActivity's enabled flag (SuspendActions 24 and 10), the service's two toggles (28), its player's (29). */
@RunWith(RobolectricTestRunner::class)
class StartSettingsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun theActivityLoadsTheStoredEnabledFlagAtStart() {
        runBlocking { app.dataStore.edit { it[PreferenceKeys.enabledKey] = true } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val settings = ViewModelProvider(controller.get())[SettingsRepository::class.java]
            repeat(100) { if (!settings.isEnabledState.value) { Thread.sleep(20); Screen.settle() } }
            assertTrue(settings.isEnabledState.value)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theServiceKeepsBothStoredTogglesAtStart() {
        runBlocking { app.dataStore.edit { it[PreferenceKeys.primaryToggleKey] = true; it[PreferenceKeys.secondaryToggleKey] = true } }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        try {
            repeat(300) { if (!service.shuffleState.shuffled) { Thread.sleep(20); Screen.settle() } }
            assertTrue(service.shuffleState.shuffled)
        } finally {
            service.onDestroy()
        }
    }

    @Test
    fun theServicePlayerTakesItsStoredOffloadAndSkipSilence() {
        runBlocking { app.dataStore.edit { it[PreferenceKeys.playerFlagKey] = true; it[PreferenceKeys.primaryToggleKey] = true } }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        try {
            repeat(300) { if (!service.player.skipSilenceEnabled) { Thread.sleep(20); Screen.settle() } }
            assertTrue(service.player.skipSilenceEnabled)
            assertEquals(AudioOffloadPreferences.AUDIO_OFFLOAD_MODE_ENABLED, service.player.trackSelectionParameters.audioOffloadPreferences.audioOffloadMode)
        } finally {
            service.onDestroy()
        }
    }
}
