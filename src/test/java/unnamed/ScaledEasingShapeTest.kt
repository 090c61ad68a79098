package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test

class ScaledEasingShapeTest {
    @Test
    fun cornersBlendTowardTwentyDpByScale() {
        val scale = mutableStateOf(0.5f)
        val shape = ScaledEasing(RoundedCornerShape(8f), scale)
        val rect = (shape.createOutline(Size(100f, 50f), LayoutDirection.Ltr, Density(2f)) as Outline.Rounded).roundRect
        // target 20 dp = 40 px at density 2; half way from 8 px gives 24 px
        assertEquals(24f, rect.topLeftCornerRadius.x, 0.001f)
        assertEquals(24f, rect.bottomRightCornerRadius.y, 0.001f)
        assertEquals(100f, rect.right, 0f)
        assertEquals(50f, rect.bottom, 0f)
        scale.value = 0f
        val base = (shape.createOutline(Size(100f, 50f), LayoutDirection.Ltr, Density(2f)) as Outline.Rounded).roundRect
        assertEquals(8f, base.topRightCornerRadius.x, 0.001f)
    }
}
