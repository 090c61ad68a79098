package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibsItemAnimationTest {
    private val animator = DefaultItemAnimator()
    private val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = animator
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 4
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 100, 300)
    }
    private val helper = ItemAnimationHelper(list)

    private fun holder(position: Int) = list.findViewHolderForAdapterPosition(position)!!

    private fun finish() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun anAppearingItemFadesInWhenTheAnimatorRuns() {
        val item = holder(0)
        helper.animateAppearance(item, null, PositionInfo(0, 0, 0))
        assertEquals(0f, item.itemView.alpha)
        assertTrue(animator.mPendingAdditions.contains(item))
        animator.runPendingAnimations()
        assertTrue(animator.addAnimations.contains(item))
        assertTrue(animator.mPendingAdditions.isEmpty() && animator.additionsList.isEmpty())
        finish()
        assertEquals(1f, item.itemView.alpha)
        assertFalse(animator.isRunning)
    }

    @Test
    fun movedItemsSlideFromTheOldPlaceAndChangesCrossFade() {
        val moved = holder(0)
        helper.animateAppearance(moved, PositionInfo(0, 100, 0), PositionInfo(0, 0, 0))
        assertEquals(100f, moved.itemView.translationY)
        // A persisting item laid out elsewhere starts from its old place too.
        val kept = holder(1)
        helper.animatePersistence(kept, PositionInfo(0, 50, 0), PositionInfo(0, 150, 0))
        assertEquals(150, kept.itemView.top)
        assertEquals(-100f, kept.itemView.translationY)
        val old = holder(2)
        val new = holder(3)
        animator.animateChange(old, new, 0, 100, 0, 200)
        assertEquals(-100f, new.itemView.translationY)
        animator.runPendingAnimations()
        assertTrue(animator.moveAnimations.containsAll(listOf(moved, kept)))
        assertTrue(animator.changeAnimations.containsAll(listOf(old, new)))
        assertTrue(animator.movesList.isEmpty() && animator.changesList.isEmpty())
        finish()
        for (item in listOf(moved, kept, old, new)) {
            assertEquals(0f, item.itemView.translationY)
            assertEquals(1f, item.itemView.alpha)
        }
        assertFalse(animator.isRunning)
    }

    @Test
    fun anItemThatStaysInPlaceWaitsForRemovalInsteadOfMoving() {
        val item = holder(1)
        helper.animatePersistence(item, PositionInfo(0, 50, 0), null)
        assertTrue(animator.mPendingRemovals.contains(item))
        assertTrue(animator.pendingMoves.isEmpty())
    }
}
