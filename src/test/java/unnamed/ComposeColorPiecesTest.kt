package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.RenderIntent
import androidx.compose.ui.graphics.colorspace.connect
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The color space pieces against Compose's own conversions and transfer curves. */
class ComposeColorPiecesTest {
    @Test
    fun theTransformConvertsLikeComposesConnector() {
        val red = Color.Red.value.toLong()
        assertEquals(Color.Red.convert(ColorSpaces.DisplayP3), Color(ColorTransform(ColorSpaces.Srgb, ColorSpaces.DisplayP3, 0).transform(red).toULong()))
        val lab = Color(ColorTransform(ColorSpaces.Srgb, ColorSpaces.CieLab, 3 /* RenderIntent.Absolute */).transform(red).toULong())
        val expected = ColorSpaces.Srgb.connect(ColorSpaces.CieLab, RenderIntent.Absolute).transform(1f, 0f, 0f)
        assertArrayEquals(expected, floatArrayOf(lab.red, lab.green, lab.blue), 0.05f)
    }

    @Test
    fun theCurvesMatchComposesTransferFunctions() {
        val srgb = ColorSpaces.Srgb.transferParameters!!
        val hlg = ColorSpaces.Bt2020Hlg.transferParameters!!
        val pq = ColorSpaces.Bt2020Pq.transferParameters!!
        for (x in listOf(0.01, 0.3, 0.9)) {
            assertEquals(ColorSpaces.Srgb.eotf(x), CurveFunction(srgb, 2).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Srgb.oetf(x), CurveFunction(srgb, 6).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Bt2020Hlg.eotf(x), CurveFunction(hlg, 0).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Bt2020Hlg.oetf(x), CurveFunction(hlg, 4).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Bt2020Pq.eotf(x), CurveFunction(pq, 1).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Bt2020Pq.oetf(x), CurveFunction(pq, 5).invoke(x), 1e-9)
            assertEquals(ColorSpaces.Srgb.oetf(x), DoubleFunctionAdapter(0, ColorSpaces.Srgb.oetf).applyAsDouble(x), 1e-9)
        }
        val full = androidx.compose.ui.graphics.colorspace.TransferParameters(2.0, 1.0, 0.0, 1.0, 0.5, 0.1, 0.2)
        assertEquals(0.59, CurveFunction(full, 3).invoke(0.7), 1e-9)
        assertEquals(0.4, CurveFunction(full, 3).invoke(0.2), 1e-9)
        assertEquals(0.7, CurveFunction(full, 7).invoke(CurveFunction(full, 3).invoke(0.7)), 1e-9)
        assertEquals(0.2, CurveFunction(full, 7).invoke(CurveFunction(full, 3).invoke(0.2)), 1e-9)
    }
}
