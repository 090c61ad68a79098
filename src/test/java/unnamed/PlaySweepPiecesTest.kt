package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import com.vivi.music.desktop.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sweep's pieces brought in with the playback files: color curves, their throw helpers and the localized getter. */
@RunWith(RobolectricTestRunner::class)
class PlaySweepPiecesTest {
    @Test
    fun theCurvesMatchComposesColorSpaces() {
        for (x in listOf(-0.5, 0.002, 0.3, 0.9)) {
            assertEquals(ColorSpaces.ExtendedSrgb.oetf(x), ColorCurve(19).invoke(x), 1e-9)
            assertEquals(ColorSpaces.ExtendedSrgb.eotf(x), ColorCurve(20).invoke(x), 1e-9)
        }
        for (x in listOf(0.01, 0.3, 0.9)) {
            assertEquals(ColorSpaces.Bt2020Hlg.oetf(x), ColorCurve(21).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Bt2020Hlg.eotf(x), ColorCurve(22).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Bt2020Pq.oetf(x), ColorCurve(23).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Bt2020Pq.eotf(x), ColorCurve(0).invoke(x), 1e-9)
        }
    }

    @Test
    fun theHelpersThrowWithTheirMessages() {
        assertEquals("An unknown field for index 4", assertThrows(kotlinx.serialization.UnknownFieldException::class.java) { ColorCurve.throwUnknownField(4) }.message)
        assertEquals("size 7", assertThrows(IllegalArgumentException::class.java) { ColorCurve.throwIllegalArgumentWithValue(7, StringBuilder("size ")) }.message)
        val error = assertThrows(DecodeException::class.java) { ColorCurve.decodeBitmap(3, byteArrayOf(1, 2, 3, 4)) }
        assertEquals("Could not decode image data with BitmapFactory. (data.length = 4, input length = 3)", error.message)
    }

    @Test
    fun theGetterGivesTheLocalizedText() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.downloads), LocalizedStringSupplier(R.string.downloads).apply(null))
    }
}
