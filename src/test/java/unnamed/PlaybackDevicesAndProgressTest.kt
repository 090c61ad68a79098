package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder

@RunWith(RobolectricTestRunner::class)
class PlaybackDevicesAndProgressTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun plug(vararg types: Int) {
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audioManager).setOutputDevices(types.map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() })
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun headsetsAndBluetoothDevicesAreSeen() = runBlocking {
        val monitor = AudioDeviceMonitor(app)
        val headset = mutableListOf<Boolean?>(); val bluetooth = mutableListOf<Boolean?>(); val output = mutableListOf<Boolean?>()
        val jobs = listOf(
            launch(Dispatchers.Unconfined) { monitor.isHeadsetConnected.collect { headset += it } },
            launch(Dispatchers.Unconfined) { monitor.isBluetoothHeadsetConnected.collect { bluetooth += it } },
            launch(Dispatchers.Unconfined) { monitor.audioOutputChanges.collect { output += it } },
        )
        plug(AudioDeviceInfo.TYPE_WIRED_HEADSET)
        assertEquals(true, headset.last()); assertEquals(false, bluetooth.last()); assertEquals(true, output.last())
        plug(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)
        assertEquals(true, headset.last()); assertEquals(true, bluetooth.last())
        plug(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        assertEquals(false, headset.last()); assertEquals(false, bluetooth.last()); assertEquals(false, output.last())
        jobs.forEach { it.cancelAndJoin() }
        // Stopped collectors no longer hear the broadcasts.
        val seen = headset.size
        plug(AudioDeviceInfo.TYPE_WIRED_HEADSET)
        assertEquals(seen, headset.size)
    }

    @Test
    fun progressFollowsThePlayerUnlessADurationIsSuppliedAndNeverStartsWhileSeeking() = runBlocking {
        val player = ExoPlayer.Builder(app).build()
        player.setMediaItems(listOf(MediaItem.fromUri("file:///a"), MediaItem.fromUri("file:///b")))
        player.seekTo(1, 1234)
        val position = mutableStateOf(-1L); val duration = mutableStateOf(-1L)
        val poll = launch { ProgressPoller(PlayerHolder(player), mutableStateOf(false), mutableStateOf(true), mutableStateOf(null), position, duration, 1).run(this) }
        delay(250)
        poll.cancelAndJoin()
        assertEquals(1234L, position.value)
        // An unknown duration shows as 0 in variant 1.
        assertEquals(0L, duration.value)
        val seeking = mutableStateOf(-1L)
        launch { ProgressPoller(PlayerHolder(player), mutableStateOf(true), mutableStateOf(true), mutableStateOf(null), seeking, seeking, 0).run(this) }.join()
        assertEquals(-1L, seeking.value)
        val supplied = mutableStateOf(-1L)
        val held = launch { ProgressPoller(PlayerHolder(player), mutableStateOf(false), mutableStateOf(true), mutableStateOf(5000L), supplied, supplied, 0).run(this) }
        delay(250); held.cancelAndJoin()
        assertEquals(-1L, supplied.value)
        player.release()
    }

    @Test
    fun theArtistLabelShowsAtOnceAndHidesLate() = runBlocking {
        val flag = mutableStateOf(false)
        updateArtistNameSwitchFlowLabel(true, flag)
        assertTrue(flag.value)
        val hide = launch { updateArtistNameSwitchFlowLabel(false, flag) }
        delay(50)
        assertTrue(flag.value)
        hide.join()
        assertFalse(flag.value)
        revealAfterDelay(false, flag)
        assertFalse(flag.value)
        revealAfterDelay(true, flag)
        assertTrue(flag.value)
    }
}
