package com.music.vivi.playback

import androidx.datastore.preferences.core.edit
import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FadeController
import unnamed.MusicServiceCoroutine
import unnamed.PrefKeys
import unnamed.dataStore

@RunWith(RobolectricTestRunner::class)
class MusicServiceBodiesTest {
    private lateinit var service: MusicService

    @Before
    fun start() {
        stubs.StandIns.start()
        service = Robolectric.buildService(MusicService::class.java).create().get()
    }

    @After
    fun stop() = service.onDestroy()

    @Suppress("UNCHECKED_CAST")
    private fun run(step: Int): Any? = runBlocking {
        (MusicServiceCoroutine(step, null, service) as suspend CoroutineScope.() -> Any?).invoke(this)
    }

    @Test
    fun theServiceBodiesReadThePlayerAndSettingsStopTheFadeAndShutTheServiceDown() {
        assertTrue(MusicService.serviceActive)
        service.player.setMediaItems(listOf(MediaItem.Builder().setMediaId("a1").setUri("file:///nothing/a1").build()))
        assertEquals("a1", run(7))
        assertEquals(false, run(9))
        runBlocking { service.dataStore.edit { it[PrefKeys.BOOL_PREF] = true; it[PrefKeys.INT_PREF] = 4 } }
        assertEquals(true, run(11))
        assertEquals(4, run(2))
        val fade = Job()
        service.fadeController = FadeController(fade)
        run(4)
        assertTrue(fade.isCancelled)
        assertEquals(Unit, run(13))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
