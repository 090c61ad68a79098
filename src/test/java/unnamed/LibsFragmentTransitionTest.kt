package unnamed

import android.view.View
import androidx.transition.Fade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibsFragmentTransitionTest {
    @Test
    fun bothImplementationsAreMadeAndVisibilityIsSetOnEveryView() {
        // androidx.transition is in the build, so the support implementation is made and handles its transitions.
        assertTrue(ViewVisibility.implementation is SupportTransitionImpl)
        assertTrue(ViewVisibility.implementation.canHandle(Fade()))
        assertTrue(ViewVisibility.sharedHelper.canHandle(android.transition.Fade()))
        val views = arrayListOf(View(RuntimeEnvironment.getApplication()), View(RuntimeEnvironment.getApplication()))
        ViewVisibility.setVisibilityForAll(View.INVISIBLE, views)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), views.map { it.visibility })
    }
}
