// Library pieces that reach their library through bridges or stand as their own classes: Play Services' settings message and appcompat's action mode.
package unnamed

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.ActionBarOverlayLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibBridgePiecesTest {
    @Test
    fun settingsMessageAnswersProtobufThroughItsDefaultInstanceAndBuilder() {
        val default = ProtoSettings().defaultInstanceForType
        val builder = default.newBuilderForType() as ProtoSettingsBuilder
        assertSame(default, builder.defaultInstanceForType)
        assertSame(default, default.defaultInstanceForType)
        assertTrue(default.isInitialized)
    }

    private class Calls : ActionMode.Callback {
        val seen = mutableListOf<String>()
        override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = seen.add("prepare ${menu.size()}")
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = seen.add("click ${item.title}")
        override fun onDestroyActionMode(mode: ActionMode) { seen.add("destroy") }
    }

    private fun host(): ActionBarHost {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        return ActionBarHost(context, ActionBarContextView(context), ActionBarOverlayLayout(context)).also { it.hideOnContentScroll = true }
    }

    @Test
    fun actionModeShowsInTheContextBarAndEndsOnce() {
        val host = host()
        val calls = Calls()
        val mode = ActionModeImpl(host, host.context, ModeCallbackWrapper(calls))
        host.activeMode = mode
        val share = mode.menu.add("Share")
        mode.setTitle("2 selected")
        mode.setTitleOptionalHint(true)
        mode.invalidate()
        assertTrue(mode.menu.performItemAction(share, 0))
        assertEquals("2 selected", host.contextView.title)
        assertTrue(host.contextView.isTitleOptional && mode.isTitleOptional)
        mode.finish()
        mode.finish()
        mode.invalidate()
        assertFalse(mode.menu.performItemAction(share, 0))
        assertEquals(listOf("prepare 1", "click Share", "destroy"), calls.seen)
        assertNull(host.activeMode)
        assertEquals(View.GONE, host.contextView.visibility)
        assertTrue(host.overlayLayout.isHideOnContentScrollEnabled)
    }

    @Test
    fun aDeferredFinishLeavesTheDestroyToTheHost() {
        val host = host().also { it.deferFinish = true }
        val calls = Calls()
        val wrapper = ModeCallbackWrapper(calls)
        val mode = ActionModeImpl(host, host.context, wrapper)
        host.activeMode = mode
        mode.finish()
        assertSame(mode, host.pendingMode)
        assertSame(wrapper, host.pendingCallback)
        assertTrue(calls.seen.isEmpty())
    }
}
