package unnamed

import android.graphics.Rect
import androidx.window.layout.FoldingFeature
import androidx.window.sidecar.SidecarDeviceState
import androidx.window.sidecar.SidecarDisplayFeature
import androidx.window.sidecar.SidecarProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibWindowSidecarTest {
    private fun feature(type: Int, rect: Rect) = SidecarDisplayFeature().apply { this.type = type; this.rect = rect }

    @Test
    fun hingeOfAHalfOpenedDeviceBecomesAFoldingFeature() {
        SidecarProvider.deviceState.posture = SidecarDeviceState.POSTURE_HALF_OPENED
        val fold = DisplayFeatureMapper().invoke(feature(SidecarDisplayFeature.TYPE_HINGE, Rect(500, 0, 540, 1000))) as FoldingFeature
        assertEquals(Rect(500, 0, 540, 1000), fold.bounds)
        assertEquals(FoldingFeature.State.HALF_OPENED, fold.state)
        assertEquals(FoldingFeature.Orientation.VERTICAL, fold.orientation)
    }

    @Test
    fun foldWithAreaOrClosedDeviceIsDropped() {
        SidecarProvider.deviceState.posture = SidecarDeviceState.POSTURE_OPENED
        assertNull(DisplayFeatureMapper().invoke(feature(SidecarDisplayFeature.TYPE_FOLD, Rect(500, 0, 540, 1000))))
        assertEquals(FoldingFeature.State.FLAT, (DisplayFeatureMapper().invoke(feature(SidecarDisplayFeature.TYPE_FOLD, Rect(500, 0, 500, 1000))) as FoldingFeature).state)
        SidecarProvider.deviceState.posture = SidecarDeviceState.POSTURE_CLOSED
        assertNull(DisplayFeatureMapper().invoke(feature(SidecarDisplayFeature.TYPE_FOLD, Rect(500, 0, 500, 1000))))
    }
}
