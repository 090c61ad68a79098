package unnamed

import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibLottiePiecesTest {
    private val composition = LottieCompositionFactory.fromJsonStringSync(
        """{"v":"5.7.0","fr":30,"ip":10,"op":50,"w":100,"h":100,"layers":[]}""", "keyframe-test").value!!

    @Test
    fun keyframeProgressIsItsShareOfTheCompositionsFrames() {
        val keyframe = Keyframe(composition, 0f, 1f, null, 20f, 30f)
        assertEquals(0.25f, keyframe.getStartProgress(), 1e-3f)
        assertEquals(0.5f, keyframe.getEndProgress(), 1e-3f)
        assertEquals(1f, Keyframe(composition, 0f, 1f, null, 20f, null).getEndProgress(), 0f)
        val still = Keyframe("still")
        assertTrue(still.isStatic)
        assertEquals(0f, still.getStartProgress(), 0f)
        assertEquals(1f, still.getEndProgress(), 0f)
    }

    @Test
    fun loadResultsAreEqualBySameCompositionOrSameError() {
        assertEquals(LoadResult(composition), LoadResult(composition))
        assertEquals(LoadResult(IllegalStateException("bad json")), LoadResult(IllegalStateException("bad json")))
        assertNotEquals(LoadResult(IllegalStateException("bad json")), LoadResult(IllegalStateException("other")))
    }
}
