// Layout node base and the measure, placement and size-animation pieces SeekPositionResolver uses.
package unnamed

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

private fun packed(size: IntSize) = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
private fun unpacked(size: Long) = IntSize((size shr 32).toInt(), size.toInt())

/** A layout modifier node that measures through [c]; [T0] runs when the node is reset for reuse. */
abstract class zz3(kind: Int) : Modifier.Node(), LayoutModifierNode {
    abstract fun c(scope: p65, measurable: i65, constraints: Long): o65

    open fun T0() {}

    override fun onReset() = T0()

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        c(p65(this), i65 { xl6(measurable.measure(Constraints(it))) }, constraints.value).result
}

/** The measure scope: [d0] is isLookingAhead, [M] is layout. */
class p65(@JvmField val scope: MeasureScope) {
    fun d0() = scope.isLookingAhead

    fun M(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placement: (Placeable.PlacementScope) -> Unit) =
        o65(scope.layout(width, height, alignmentLines, placement))
}

/** A measurable (a node's, or a lazy layout item's): z measures it under packed constraints. */
fun interface i65 {
    fun z(constraints: Long): xl6
}

/** A measured placeable: X is its width, Y its height. */
class xl6(@JvmField val placeable: Placeable) {
    @JvmField val X = placeable.width
    @JvmField val Y = placeable.height
}

class o65(@JvmField val result: MeasureResult)

object ym2 {
    @JvmField val X = emptyMap<AlignmentLine, Int>()
}

/** Places the node's placeable (0) or its lookahead placeable (1), aligned by the scope's content alignment within the size measured for it. */
class wo(private val node: SeekPositionResolver, private val pass: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val placeable = (if (pass == 0) node.placeable else node.lookaheadPlaceable).placeable
        val size = if (pass == 0) node.measuredSize else node.lookaheadSize
        val offset: IntOffset = node.transitionScope.cache.align(IntSize(placeable.width, placeable.height), unpacked(size), LayoutDirection.Ltr)
        with(scope) { placeable.place(offset) }
    }
}

/**
 * The size animation's lambdas: 0 is the transition spec (the size transform's spec from the
 * segment's initial to target size, a spring without one), 1 the target size of a state. The
 * scope's initial state takes the last animated size, or [currentSize] before there is one.
 */
class xo(private val node: SeekPositionResolver, private val currentSize: Long, private val kind: Int) : (Any?) -> Any? {
    private fun sizeOf(state: Any?): IntSize {
        if (state == node.transitionScope.initialState)
            return unpacked(if (node.lastSize == -9223372034707292160L) currentSize else node.lastSize)
        return (node.transitionScope.lock[state] as State<*>?)?.value as IntSize? ?: IntSize.Zero
    }

    override fun invoke(value: Any?): Any? {
        if (kind == 1) return sizeOf(value)
        val segment = value as Transition.Segment<*>
        val initial = sizeOf(segment.initialState)
        val target = (node.transitionScope.lock[segment.targetState] as State<*>?)?.value as IntSize? ?: IntSize.Zero
        return (node.sizeState.value as SizeTransform?)?.createAnimationSpec(initial, target) ?: spring<IntSize>()
    }
}

/** A transition's deferred size animation; [a] animates it by a transition spec and a target-size-by-state lambda. */
class v79(@JvmField val animation: Transition<*>.DeferredAnimation<IntSize, AnimationVector2D>) {
    @Suppress("UNCHECKED_CAST")
    fun a(transitionSpec: (Any?) -> Any?, label: Any?, unused: Any?, targetValueByState: (Any?) -> Any?) =
        u79((animation as Transition<Any?>.DeferredAnimation<IntSize, AnimationVector2D>).animate(
            { transitionSpec(this) as FiniteAnimationSpec<IntSize> }, { targetValueByState(it) as IntSize }))
}

/** The animated size; its value is the packed size [oy3]. */
class u79(@JvmField val state: State<IntSize>) {
    fun getValue() = oy3(packed(state.value))
}

class oy3(@JvmField val a: Long)

typealias TrackedState = State<SizeTransform?>

// NodeElement2's names for the node's size animation, size transform state and transition scope.
var SeekPositionResolver.modifier: v79?
    get() = sizeAnimation
    set(value) { sizeAnimation = value }
var SeekPositionResolver.inspector: TrackedState
    @Suppress("UNCHECKED_CAST") get() = sizeState as TrackedState
    set(value) { sizeState = value }
var SeekPositionResolver.factory: CachedSourceHolder
    get() = transitionScope
    set(value) { transitionScope = value }
