/** The receivers and audio device callbacks that AudioDeviceMonitor's flows send headset and Bluetooth states through. */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import kotlinx.coroutines.channels.ProducerScope

private val bluetoothTypes = setOf(
    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
    AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER,
)
private val wiredTypes = setOf(
    AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_USB_HEADSET,
)

/** Kind 0: is a Bluetooth output connected; kind 1: is a wired, USB or Bluetooth headset connected. */
fun headsetConnected(context: Context, kind: Int): Boolean {
    val types = if (kind == 0) bluetoothTypes else bluetoothTypes + wiredTypes
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type in types }
}

class HeadsetReceiver(private val scope: ProducerScope<Boolean?>, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        scope.trySend(headsetConnected(context, kind))
    }
}

class HeadsetDeviceCallback(private val scope: ProducerScope<Boolean?>, private val context: Context, private val kind: Int) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        scope.trySend(headsetConnected(context, kind))
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        scope.trySend(headsetConnected(context, kind))
    }
}

/** Sends whether any headset is connected each time the outputs change. */
class DeviceChangeHandler(private val scope: ProducerScope<Boolean?>, private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.trySend(headsetConnected(context, 1))
    }
}

class DeviceReceiver(private val kind: Int, private val onChange: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = onChange()
}

class DeviceCallback(private val kind: Int, private val onChange: () -> Unit) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) = onChange()

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) = onChange()
}
