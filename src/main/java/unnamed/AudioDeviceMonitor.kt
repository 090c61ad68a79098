/*
 * Exposes three cold flows of nullable booleans, each built by a getter that returns a new
 * callbackFlow on every access. When a flow is collected, it listens in two ways at once. One is a
 * broadcast receiver for headset-plug, Bluetooth adapter state, ACL connect and disconnect, and
 * becoming-noisy intents. The other is an AudioManager device callback. The receiver and callback
 * get the flow's producer scope, and both stay registered until the collector cancels. Then
 * awaitClose unregisters them.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AudioDeviceMonitor(
    private val context: Context,
) {
    /**
     * Because this is a getter, each read builds a separate flow, and each collection registers
     * its own receiver and device callback.
     */
    val isBluetoothHeadsetConnected: Flow<Boolean?>
        get() = callbackFlow {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val receiver = HeadsetReceiver(this, 0)
            val deviceCallback = HeadsetDeviceCallback(this, context, 0)

            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_HEADSET_PLUG)
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            }
            context.registerReceiver(receiver, filter)
            // Passing a main-looper Handler makes the device callback run on the main thread,
            // whatever thread collects the flow.
            audioManager.registerAudioDeviceCallback(deviceCallback, Handler(Looper.getMainLooper()))

            // Suspends until the collector cancels or the channel closes. The block then
            // unregisters both listeners so neither outlives the flow.
            awaitClose {
                context.unregisterReceiver(receiver)
                audioManager.unregisterAudioDeviceCallback(deviceCallback)
            }
        }

    val audioOutputChanges: Flow<Boolean?>
        get() = callbackFlow {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // One handler shared by the broadcast receiver and the device callback
            val onDeviceChange = DeviceChangeHandler(this, context, 18)
            val receiver = DeviceReceiver(6, onDeviceChange)
            val deviceCallback = DeviceCallback(2, onDeviceChange)

            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_HEADSET_PLUG)
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            }
            context.registerReceiver(receiver, filter)
            audioManager.registerAudioDeviceCallback(deviceCallback, Handler(Looper.getMainLooper()))

            awaitClose {
                context.unregisterReceiver(receiver)
                audioManager.unregisterAudioDeviceCallback(deviceCallback)
            }
        }

    /**
     * Built the same way as isBluetoothHeadsetConnected, except that HeadsetReceiver and
     * HeadsetDeviceCallback get 1 instead of 0.
     */
    val isHeadsetConnected: Flow<Boolean?>
        get() = callbackFlow {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val receiver = HeadsetReceiver(this, 1)
            val deviceCallback = HeadsetDeviceCallback(this, context, 1)

            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_HEADSET_PLUG)
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            }
            context.registerReceiver(receiver, filter)
            audioManager.registerAudioDeviceCallback(deviceCallback, Handler(Looper.getMainLooper()))

            awaitClose {
                context.unregisterReceiver(receiver)
                audioManager.unregisterAudioDeviceCallback(deviceCallback)
            }
        }
}
