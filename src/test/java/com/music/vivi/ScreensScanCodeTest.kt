package com.music.vivi

import android.app.Activity
import android.graphics.ImageFormat
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.SourceData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ScanCodeActivity

@RunWith(RobolectricTestRunner::class)
class ScreensScanCodeTest {
    @Test
    fun aScannedRoomCodeFillsListenTogethersRoomCode() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get().also { Screen.settle() }
        activity.navController.navigate("listen_together")
        repeat(150) { Screen.layout(activity.window.decorView); if ("Scan code" !in Screen.text(activity)) Thread.sleep(20) }
        Screen.click(activity.window.decorView, "Scan code")
        val started = shadowOf(activity).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(ScanCodeActivity::class.java, started.intent).setup()
        val scan = scanner.get()
        // The camera's decoder reads the code; the scan screen hands it back.
        scan.capture.c.barcodeResult(BarcodeResult(Result("QX7K2P", null, null, BarcodeFormat.QR_CODE), SourceData(ByteArray(24), 4, 4, ImageFormat.NV21, 0)))
        Screen.settle()
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        shadowOf(activity).receiveResult(started.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        scanner.destroy()
        // The room code field holds the scanned code.
        fun roomCode() = Screen.nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        repeat(150) { if ("QX7K2P" !in roomCode()) { Thread.sleep(20); Screen.settle() } }
        assertTrue("QX7K2P" in roomCode())
        main.pause().stop().destroy()
    }
}
